/*
 * Binds the two labels of a LabelRowBinding to primaryText and secondaryText. executeBindings
 * writes each label when its own bit or the invalidate-all bit is set. Nothing in this class sets
 * bits 0x1 or 0x2, and setVariable accepts no id, so within this class only invalidateAll triggers
 * the writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInfoBinding  extends LabelRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // image_info is untagged and takes slot 3; slots 0 to 2 hold the root and the two labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_info, 3);
    }

    public ItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 0, 3, 1 and 2 to root, image, primary label and secondary label, the order
        // the superclass constructor takes.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the binding tags now that the views are held in fields.
        this.rootLayout.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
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
            // 0x4 passes both masks, 0x5 and 0x6, so both labels are written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes both superclass text fields once, before either label is written.
        java.lang.String keyValueText = primaryText;
        java.lang.String keyText = secondaryText;

        // 0x5 means primaryText changed or invalidate-all; the 0x6 check below means secondaryText
        // changed or invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, keyValueText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, keyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Rejects every id, so setting variables by id has no effect on this binding.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
