/*
 * Binds a card layout with one string variable. Setting it marks bit 0x1 and a full refresh uses
 * bit 0x2; whenever either bit is set, executeBindings passes the value to
 * ImageBindingAdapter.setImageUrl on the icon view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.common.utils.ImageBindingAdapter;

public class CardTextBinding5 extends ImageCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    /**
     * Bits: 0x1 label, 0x2 full refresh; the constructor's -1 holds until invalidateAll narrows
     * it.
     */
    private long mDirtyFlags;


    public CardTextBinding5(DataBindingComponent bindingComponent, View root) {
        // The 4-slot array holds the two tagged views in slots 0 and 1 and the two id-only views
        // in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardTextBinding5(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is kept; it lies inside the 0x3 mask, so the label is
            // applied again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // The field is assigned before the bit is set, so a rebind that sees the bit also reads
        // the new label.
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        String label = this.label;
        // Flags 0x1 after setLabel or 0x2 after invalidateAll both give a nonzero result here; a
        // null label is passed to the adapter as well.
        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd3 != 0) {
            ImageBindingAdapter.setImageUrl(this.iconView, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 matches the one the label setter notifies; every other id returns false.
        if (25 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
