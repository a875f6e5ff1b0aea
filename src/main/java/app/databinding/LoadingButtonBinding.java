/*
 * Declares the views and variables of a layout with a button, a Lottie animation and two nested
 * bindings, and inflates that layout. Both inflate methods go through
 * ViewDataBinding.inflateInternal with one layout resource and cast the result to this type. A
 * concrete subclass supplies setLabel and setDetail for the label and the detail listener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.BikeStatusListener;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingButtonBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    /**
     * Bindings of nested layouts, exposed so callers can reach their views.
     */
    public final ToggleRowBinding infoPanel;
    public final LottieAnimationView animationView;
    public final InfoTextBinding footerView;
    /**
     * Current variable values, kept for the subclass that binds them.
     */
    protected BikeStatusListener detail;
    protected String label;

    protected LoadingButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, ToggleRowBinding infoPanel, LottieAnimationView animationView, InfoTextBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.infoPanel = infoPanel;
        this.animationView = animationView;
        this.footerView = footerView;
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingButtonBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast fails if the inflated layout maps to another binding class.
        return (LoadingButtonBinding) ViewDataBinding.inflateInternal(inflater, 2131558497, parent, attachToParent, bindingComponent);
    }

    public abstract void setLabel(String label);

    public abstract void setDetail(BikeStatusListener detail);
}
