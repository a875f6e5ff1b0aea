/*
 * Binds a RelativeLayout root that includes one layout, exposed as a FlagBinding child, and has no
 * variables of its own. Invalidation, pending checks and binding passes are all forwarded to that
 * child; this binding's own pass does nothing but clear its bits and run the child's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class NoInternetMicroBinding extends RelativeHeaderBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		// Slot 0, the root, includes one layout bound at slot 1; no plain views are looked up by
		// id, so sViewsWithIds is null.
		sIncludes.setIncludes(0, new String[]{"no_internet_micro_floatr"}, new int[]{1}, new int[]{R.layout.no_internet_micro_floatr});
		sViewsWithIds = null;
	}

	private long dirtyFlags = -1L;

	public NoInternetMicroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private NoInternetMicroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count handed to the base binding.
		super(bindingComponent, root, 1
				, (FlagBinding) bindings[1]
				, (RelativeLayout) bindings[0]
		);
		// Makes the included binding route its rebind requests through this parent.
		setContainedBinding(this.headerBinding);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		// Invalidating the child too makes a full rebind reach the included layout.
		headerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child makes this binding report pending as well.
		if(headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// The child's pass runs on every pass of this binding.
		ViewDataBinding.executeBindingsOn(headerBinding);
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
