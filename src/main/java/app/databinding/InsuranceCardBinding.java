/*
 * Binds the insurance card's root and two images, and loads the bike picture with Glide from a URL
 * the caller sets. setImageUrl stores the address and sets dirty bit 0x1, while invalidateAll sets
 * 0x2. executeBindings reads and clears both bits under the lock, then loads whenever either bit
 * is set and the address is non-empty. logoImage is only mapped and exposed; it is never written
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

/**
 * Binding of layout_insurance_card: the insured bike's picture, loaded from imageUrl, and the
 * insurer's logo, which the screen loads itself.
 */
public class InsuranceCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bikeImage;
    @NonNull
    public final ImageView logoImage;
    @Nullable
    protected String imageUrl;
    private long mDirtyFlags = -1L;

    public InsuranceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the bike image and 2 the logo, with no included layouts or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InsuranceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.bikeImage = (ImageView) bindings[1];
        this.bikeImage.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setter that runs during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags hold 0x2, and 0x2 & 0x3 is non-zero, so a URL set
        // before the first pass (flags 0x3) loads once.
        String imageUrl = this.imageUrl;
        // An empty or missing address leaves the picture empty.
        if ((dirtyFlags & 0x3L) != 0 && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this.bikeImage).load(imageUrl).into(this.bikeImage);
        }
    }
}
