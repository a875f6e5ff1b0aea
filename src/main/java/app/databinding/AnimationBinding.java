/*
 * Abstract data-binding base for a layout that combines header, footer and options includes, an
 * image, three buttons, a button row and two Lottie animation views. The generated subclass finds
 * the views, hands them to the constructor and implements the three setters for the loading flag,
 * the expanded flag and the event listener. Instances come from inflate, which builds the layout
 * through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.BikeEventListener;

public abstract class AnimationBinding extends ViewDataBinding {
    public final ProgressBarsBinding headerInclude;
    public final TitleSubtitleBinding footerInclude;
    public final AppCompatImageView imageView;
    public final AppCompatButton primaryButton;
    public final ToggleRowBinding optionsInclude;
    public final LottieAnimationView loadingAnimation;
    public final LottieAnimationView successAnimation;
    public final AppCompatButton secondaryButton;
    public final LinearLayoutCompat buttonRow;
    public final AppCompatButton tertiaryButton;
    /**
     * These protected bound variables start at the Java defaults, false, false and null, until
     * they are assigned.
     */
    protected boolean loading;
    protected boolean expanded;
    protected BikeEventListener details;

    /**
     * Stores each view exactly as passed, so the subclass must pass its mapped views in the same
     * order as these parameters.
     */
    protected AnimationBinding(Object bindingComponent, View root, int localFieldCount, ProgressBarsBinding headerInclude, TitleSubtitleBinding footerInclude, AppCompatImageView imageView, AppCompatButton primaryButton, ToggleRowBinding optionsInclude, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation, AppCompatButton secondaryButton, LinearLayoutCompat buttonRow, AppCompatButton tertiaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.optionsInclude = optionsInclude;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.secondaryButton = secondaryButton;
        this.buttonRow = buttonRow;
        this.tertiaryButton = tertiaryButton;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setExpanded(boolean expanded);

    public abstract void setDetails(BikeEventListener details);

    @Deprecated
    public static AnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout id resolves to this binding class; otherwise it throws
        // ClassCastException.
        return (AnimationBinding) ViewDataBinding.inflateInternal(inflater, 2131558489, root, attachToRoot, component);
    }

    public static AnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
