/*
 * Holds two strings and shows them in two text views of a row, redrawing only the view whose
 * string changed. Each setter stores its value, sets a dirty bit (1 for first, 2 for second) and
 * requests a rebind. invalidateAll sets bit 4, which refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Puts second into textView (slot 1) through TextViewBindingAdapter.setText and puts first into valueView (slot 2) with
 * plain setText.
 */
public class DualTextBinding extends TextRowBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * No view is looked up by id. The three slots come from the layout's bound views: slot 0 is
	 * the LinearLayout root, slot 1 textView and slot 2 valueView.
	 */
	private static final SparseIntArray viewsWithIds = null;

	private final LinearLayout mboundView3;
	private final TextView valueView;
	private long dirtyFlags = -1L;

	public DualTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	private DualTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]);

		this.textView.setTag(null);
		this.mboundView3 = (LinearLayout) bindings[0];
		this.mboundView3.setTag(null);
		this.valueView = (TextView) bindings[2];
		this.valueView.setTag(null);

		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void setFirst(String First) {
		this.first = First;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(230);
		super.requestRebind();
	}

	@Override
	public void setSecond(String Second) {
		this.second = Second;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(231);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			// The bits are taken and cleared in one locked step, so a setter call made during this
			// pass marks a bit for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		String first = this.first;
		String second = this.second;

		// Mask 6 means second changed or a full refresh; mask 5 means first changed or a full
		// refresh. Example: setSecond alone leaves bits 2. Since 2 & 6 is non-zero and 2 & 5 is
		// zero, only textView changes.
		if ((dirtyFlags & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.textView, second);
		}


		if ((dirtyFlags & 5L) != 0L) {
			this.valueView.setText(first);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the bits instead of OR-ing them. Any pending single-field bits are folded
			// into the full refresh, which already covers them.
			this.dirtyFlags = 4L;
		}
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
