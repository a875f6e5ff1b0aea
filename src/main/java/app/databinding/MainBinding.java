/*
 * Binds the main screen: bottom navigation, a progress bar, two fragment containers, and an
 * included ActionsBinding card inside a LinearLayout. On a full refresh, the only bound work is
 * filling the included card's title, subtitle and note from string resources. Every pass also runs
 * the include's own pending bindings. Invalidation and pending-state checks are forwarded to the
 * include, so the two behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainBinding extends MainLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		// Seven slots. Slot 1, the LinearLayout, contains one include whose binding goes to slot
		// 2. Slots 3 to 6 are found by view id.
		includes = new ViewDataBinding.IncludedLayouts(7);
		includes.setIncludes(1, new String[]{"layout_floater_card"}, new int[]{2}, new int[]{2131558629});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(2131362314, 3);
		viewsWithIds.put(2131363122, 4);
		viewsWithIds.put(2131362760, 5);
		viewsWithIds.put(2131362959, 6);
	}

	private long dirtyFlags = -1L;

	public MainBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (FragmentContainerView) bindings[3]
				, (FragmentContainerView) bindings[5]
				, (ConstraintLayout) bindings[0]
				, (BottomNavigationView) bindings[6]
				, (ContentLoadingProgressBar) bindings[4]
				, (ActionsBinding) bindings[2]
				, (LinearLayout) bindings[1]);

		this.rootLayout.setTag(null);
		// Registers the include as contained, so its rebind requests run through this binding.
		this.setContainedBinding(this.drivingInclude);
		this.contentLayout.setTag(null);

		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void setEnabledFlag(Boolean Enabled) {
		// Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
		// does not read it.
		this.enabled = Enabled;
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}


		// Bit 4 is set only by invalidateAll, so these strings are pushed once per full refresh,
		// not on every pass.
		if ((dirtyFlags & 4L) != 0L) {
			this.drivingInclude.setTitle(getRoot().getResources().getString(2131952974));

			this.drivingInclude.setSubtitle(getRoot().getResources().getString(2131952973));

			this.drivingInclude.setNote(getRoot().getResources().getString(2131952975));
		}
		// Runs on every pass, so the include's own dirty changes are applied in the same pass as
		// this binding's.
		ViewDataBinding.executeBindingsOn(this.drivingInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the include counts as pending here, even when this binding's own bits
		// are clear.
		if (drivingInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		// Invalidates the include first, so both are dirty before the single rebind request is
		// made.
		drivingInclude.invalidateAll();
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
