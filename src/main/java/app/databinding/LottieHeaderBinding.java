/*
 * Abstract base for a header layout that holds the included headerView and topView bindings, a
 * Lottie animation view and an action button. It declares two bindable variables, the
 * FirmwareListener item and the label string, which BikeRegistrationBinding4 stores, rebinds and
 * reads on click. Its static factories inflate a fixed layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.FirmwareListener;

public abstract class LottieHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ToggleRowBinding headerView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final InfoTextBinding topView;

    /**
     * BikeRegistrationBinding4 reads this when the button is clicked, so it can be replaced or set
     * to null without rebinding the button; a null value makes the click do nothing.
     */
    @Bindable
    protected FirmwareListener mItem;

    /**
     * In BikeRegistrationBinding4 this is written into topView's title on the pass that follows
     * setLabel.
     */
    @Bindable
    protected String mLabel;

    protected LottieHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                  ToggleRowBinding headerView, LottieAnimationView lottieView,
                                  AppCompatButton actionButton, InfoTextBinding topView) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields with it.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.lottieView = lottieView;
        this.actionButton = actionButton;
        this.topView =  topView;
    }

    public static LottieHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean ff) {
        // Uses the default component from DataBindingUtil; root and ff are passed through
        // unchanged.
        return inflateWithComponent(inflater, root, ff, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieHeaderBinding inflateWithComponent(LayoutInflater inflater,
                                                                         ViewGroup root, boolean ff, Object component) {
        // The cast succeeds only if the fixed layout inflates to a LottieHeaderBinding subclass;
        // otherwise a ClassCastException is thrown.
        return (LottieHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131558495, root, ff, component);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setItem(@Nullable FirmwareListener item);
}
