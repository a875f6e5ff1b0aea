/*
 * Concrete binding whose only bound value, dividerVisible, sets the divider view to VISIBLE or
 * GONE on a rebind. The setter marks its own bit, notifies property observers and requests a
 * rebind. executeBindings takes and clears the flags under the lock, then applies the visibility
 * if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.BR;

/**
 * Binding of layout_warning_ride: dividerVisible shows or hides the divider. Dirty bits are 0x1
 * dividerVisible and 0x2 full rebind.
 */
public class ViewDividerBindingImpl extends ViewDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the ConstraintLayout root, passed to the base as layoutRoot, and
        // 1 to 3 are the divider and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1] /* viewDivider */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2] /* textTitle */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3] /* textSubtitle */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] /* layoutRoot */
            );
        this.viewDivider.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setDividerVisible(@Nullable boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.visible, so observers listening on that id hear about
        // it.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. Example: setDividerVisible(false) leaves 0x1, and 0x1 & 0x3 =
        // 1, so the divider becomes GONE. After invalidateAll, 0x2 & 0x3 = 2, so the current value
        // is applied as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewDivider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        }
    }
}
