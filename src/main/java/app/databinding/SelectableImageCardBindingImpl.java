/*
 * Shows a swatch card. Its content description follows the title, and its badge and border appear
 * only while it is selected. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and updates only the views they cover. The thumbnail,
 * overlay and arrow are mapped for callers and never touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.customviews.ForegroundImageView;

/**
 * Binding of layout_color_picker. Dirty bits are 0x1 title, 0x2 selected and 0x4 full rebind: the title
 * names the swatch, and a selected swatch shows its badge and border.
 */
public class SelectableImageCardBindingImpl extends SelectableImageCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public SelectableImageCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six views passed to the base constructor at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectableImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1] /* card */
            , (ForegroundImageView) bindings[2] /* thumbnail */
            , (AppCompatImageView) bindings[3] /* badge */
            , (View) bindings[4] /* overlay */
            , (View) bindings[5] /* border */
            , (AppCompatImageView) bindings[6] /* arrow */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.card.setTag(null);
        this.thumbnail.setTag(null);
        this.badge.setTag(null);
        this.overlay.setTag(null);
        this.border.setTag(null);
        this.arrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits, since a full rebind covers them all.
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR id is accepted; only setTitle and setSelected reach this binding.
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
        // 0x5 means title or full rebind, so a selection change alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the accessibility text comes from the title; no visible label is set from it.
            this.card.setContentDescription(mTitle);
        }
        // Example: calling setTitle and then setSelected(false) before the pass leaves the flags
        // at 0x3. Both blocks run, and the badge and border become GONE, giving up their layout
        // space.
        if ((dirtyFlags & 0x6L) != 0) {
            this.badge.setVisibility(mSelected ? View.VISIBLE : View.GONE);
            this.border.setVisibility(mSelected ? View.VISIBLE : View.GONE);
        }
    }
}
