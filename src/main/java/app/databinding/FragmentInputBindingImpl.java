/*
 * Binds the identifier row. Of four inputs held in the base class, only text and readOnly set
 * dirty bits and reach the views: text fills inputEdit and readOnly chooses the label string.
 * executeBindings copies and clears the bits under the lock, then applies each marked group, with
 * 0x4 as the full-rebind bit that matches both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.privalio.BR;
import com.privalio.R;
import app.bike3.ToggleListener;

/**
 * Binding of row_identifier: text goes into inputEdit, and readOnly words the icon's action in textLabel
 * (the read-only row adds a row, the others remove theirs); nothing sets hasError or validator, and no
 * view of the layout stands for them.
 */
public class FragmentInputBindingImpl extends FragmentInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card root at index 0, then the label, the icon and the two edit fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0] /* cardRoot */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1] /* textLabel */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2] /* iconView */
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3] /* inputField */
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4] /* inputEdit */
            );
        this.cardRoot.setTag(null);
        this.textLabel.setTag(null);
        this.iconView.setTag(null);
        this.inputField.setTag(null);
        this.inputEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit, which executeBindings treats as covering both the text and
            // readOnly groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // OR-ing keeps a pending readOnly change, so both updates apply in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setHasError(@Nullable boolean hasError) {
        // Stored without a dirty bit or a rebind request, so setting it changes no view.
        this.hasError = hasError;
    }

    @Override
    public void setReadOnly(@Nullable boolean readOnly) {
        this.readOnly = readOnly;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setText, this setter sends no property-change notification.
        super.requestRebind();
    }

    @Override
    public void setValidator(@Nullable ToggleListener validator) {
        // Stored only, and executeBindings never reads it.
        this.validator = validator;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // IDs are always refused here, so callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter called during the update sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x5 is text plus full rebind. TextViewBindingAdapter.setText skips the write when the
        // content is unchanged, which keeps the cursor in place while the user types.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, this.text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setReadOnly(true) sets 0x2, 0x2 & 0x6 is nonzero, and the label shows
            // identifier_row_add; with false it shows identifier_row_remove.
            this.textLabel.setText(this.readOnly ? R.string.identifier_row_add : R.string.identifier_row_remove);
        }
    }
}
