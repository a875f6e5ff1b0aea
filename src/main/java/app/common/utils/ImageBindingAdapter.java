/*
 * Static data-binding adapters. Several click attribute names all route to setOnClick, and three
 * image attribute names route to loadImage. The avatar attribute loads the same way with a circle
 * crop, and progress sets a constraint percent width. Both image loaders clear the view on a null
 * URL instead of calling Glide.
 */
package app.common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's binding adapters: images loaded from a URL with Glide, click callbacks and progress widths.
 */
public final class ImageBindingAdapter {

    /**
     * Not instantiable; it holds only static adapters.
     */
    private ImageBindingAdapter() {
    }

    @BindingAdapter("imageUrl")
    public static void bindImage(ImageView view, String url) {
        loadImage(view, url);
    }

    @BindingAdapter("imageSrc")
    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String url) {
        // A null URL empties the view, so a recycled view does not keep the previous picture.
        if (url == null) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    @BindingAdapter("avatar")
    public static void loadAvatar(ImageView view, String url) {
        if (url == null) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).circleCrop().into(view);
    }

    @BindingAdapter("drawable")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("onClick")
    public static void setOnClick(View view, Function0<Unit> callback) {
        // A null callback removes any listener. The lambda ignores the clicked view and discards
        // the Unit result.
        view.setOnClickListener(callback == null ? null : v -> callback.invoke());
    }

    @BindingAdapter("callback")
    public static void setCallback(View view, Function0<Unit> callback) {
        setOnClick(view, callback);
    }

    @BindingAdapter("clickCallback")
    public static void setClickCallback(View view, Function0<Unit> callback) {
        setOnClick(view, callback);
    }

    @BindingAdapter("onClickCallback")
    public static void bindClickCallback(View view, Function0<Unit> callback) {
        setOnClick(view, callback);
    }

    @BindingAdapter("imageClick")
    public static void setImage(View view, Function0<Unit> callback) {
        setOnClick(view, callback);
    }

    /**
     * Shows a progress between 0 and 1 as the view's share of its parent's width.
     */
    @BindingAdapter("progress")
    public static void setProgress(View view, float progress) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only ConstraintLayout children have matchConstraintPercentWidth; under any other parent
        // the call does nothing.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).matchConstraintPercentWidth = Math.max(0f, Math.min(1f, progress));
            // Setting the params again requests a new layout; changing the field alone would not
            // redraw the view.
            view.setLayoutParams(params);
        }
    }
}
