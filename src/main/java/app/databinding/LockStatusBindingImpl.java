/*
 * Fills in the lock status binding. The constructor takes the root and three views from mapped
 * slots 0 to 3, clears their tags and schedules a first full rebind. setImageUrl stores the URL
 * and raises dirty bit 0x1. executeBindings takes and clears the flags under the lock, then loads
 * the URL into bikeImage when either the URL bit or the full-rebind bit is set. The icon and text
 * views are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.utils.ImageBindingAdapter;

/**
 * Binding of layout_lock_status. Dirty bits are 0x1 image URL and 0x2 full rebind; the status icon
 * and text are set by the screen directly.
 */
public class LockStatusBindingImpl extends LockStatusBinding {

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
    /**
     * Starts with all bits set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LockStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views, with no included layouts or ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LockStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1] /* bikeImage */
            , (AppCompatImageView) bindings[2] /* statusIcon */
            , (AppCompatTextView) bindings[3] /* statusText */
            );
        this.mboundView0 = (View) bindings[0];
        // The layout's binding tags are no longer needed once mapBindings has read them.
        // setRootTag then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.bikeImage.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending URL bit is replaced. 0x2 alone still triggers
            // the image load, because executeBindings tests the mask 0x3.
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
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so generic setVariable calls report false and the URL must
        // go through setImageUrl.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block means a concurrent setter either
            // lands in this pass or leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = mImageUrl;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the image loads
        // even while the URL is still null. After setImageUrl alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.bikeImage, imageUrl);
        }
    }
}
