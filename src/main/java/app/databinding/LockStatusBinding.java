/*
 * Declares the lock status binding: three views, fixed at construction and supplied by the
 * subclass, plus one image URL variable. The subclass implements setImageUrl and reads mImageUrl
 * while binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_lock_status: the bike's picture with the lock state's icon and text.
 */
public abstract class LockStatusBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bikeImage;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Protected so the subclass can store it in setImageUrl and read it back in its binding pass.
     */
    protected String mImageUrl;

    protected LockStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView bikeImage, AppCompatImageView statusIcon, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bikeImage = bikeImage;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}
