/*
 * Declares typed view fields for a scrolling detail layout plus one state variable. The layout has
 * many text views, three buttons, several dividers, an included header and a loading animation.
 * Subclasses implement setState, and the inflate helpers inflate one fixed layout resource through
 * the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.state.StateModel;

public abstract class ScrollDetailBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView descriptionView;

    public final TextView valueView;

    public final AppCompatButton primaryButton;

    public final TextView hintView;

    public final TextView errorView;

    public final AppCompatButton secondaryButton;

    public final TextView captionView;

    public final View topDivider;

    public final View middleDivider;

    public final View bottomDivider;

    public final View spacer;

    public final LinearLayout contentLayout;

    public final View footerDivider;

    /**
     * Holds the included header's binding rather than a view.
     */
    public final ToggleRowBinding headerSection;

    public final LottieAnimationView loadingAnimation;

    public final AppCompatButton actionButton;

    public final TextView tipView;

    public final TextView footnoteView;

    public final ScrollView scrollView;

    public final LinearLayout footerLayout;

    /**
     * Set through setState and read by subclass binding passes.
     */
    protected StateModel state;

    /**
     * Each view parameter is stored in the field of the same name, with two exceptions. view3
     * becomes middleDivider, and contentTwoHeaderBinding becomes headerSection.
     */
    protected ScrollDetailBinding(
            Object obj,
            View view,
            int bindingId,
            TextView titleView,
            TextView subtitleView,
            TextView descriptionView,
            TextView valueView,
            AppCompatButton primaryButton,
            TextView hintView,
            TextView errorView,
            AppCompatButton secondaryButton,
            TextView captionView,
            View topDivider,
            View view3,
            View bottomDivider,
            View spacer,
            LinearLayout contentLayout,
            View footerDivider,
            ToggleRowBinding contentTwoHeaderBinding,
            LottieAnimationView loadingAnimation,
            AppCompatButton actionButton,
            TextView tipView,
            TextView footnoteView,
            ScrollView scrollView,
            LinearLayout footerLayout) {
        super(obj, view, bindingId);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.valueView = valueView;
        this.primaryButton = primaryButton;
        this.hintView = hintView;
        this.errorView = errorView;
        this.secondaryButton = secondaryButton;
        this.captionView = captionView;
        this.topDivider = topDivider;
        this.middleDivider = view3;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
        this.headerSection = contentTwoHeaderBinding;
        this.loadingAnimation = loadingAnimation;
        this.actionButton = actionButton;
        this.tipView = tipView;
        this.footnoteView = footnoteView;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    @Deprecated
    public static ScrollDetailBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast only succeeds if the resource inflates to a layout whose binding class extends
        // this one.
        return (ScrollDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558548, viewGroup, attachToRoot, component);
    }

    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component currently set on DataBindingUtil.
        return inflateWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setState(StateModel state);
}
