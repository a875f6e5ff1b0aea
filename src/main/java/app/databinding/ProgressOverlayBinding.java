/*
 * Binds two float progress values to an overlay layout through ImageBindingAdapter.setProgress.
 * The end value drives the overlay view and the start value drives the shadow view. Each setter
 * stores its value, sets its bit in mDirtyFlags (0x1 start, 0x2 end) and requests a rebind, and
 * invalidateAll sets 0x4, which refreshes both. There are no click handlers and no included
 * layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.common.utils.ImageBindingAdapter;

public class ProgressOverlayBinding extends AnimatedIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root_layout id gets slot 3, which the private constructor passes to the superclass
        // with the other slots.
        sViewsWithIds.put(R.id.root_layout, 3);
    }

    public ProgressOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private  ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        this.shadow.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4, so the first pass applies both
        // progress values.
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
        synchronized(this) {
            // 0x4 is in both masks, 0x6 and 0x5, so both views are refreshed.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setEndProgress(float EndProgress) {
        this.endProgress = EndProgress;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask only, so just the overlay is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setStartProgress(float StartProgress) {
        this.startProgress = StartProgress;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask only, so just the shadow is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float startProgress = this.startProgress;
        float endProgress = this.endProgress;
        // Example: calling only setEndProgress leaves bit 0x2, so this block runs and the shadow
        // block under 0x5 is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.setProgress(this.overlay, endProgress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapter.setProgress(this.shadow, startProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 27 sets the end value and 262 the start value; any other id returns false. The value
        // must be a non-null Float because it is unboxed into the setter's parameter.
        if (27 == variableId) {
            setEndProgress((Float) variable);
        }
        else if (262 == variableId) {
            setStartProgress((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
