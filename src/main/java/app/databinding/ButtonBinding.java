/*
 * Base for a data-binding class over a single-button layout, holding the button and a
 * BackPressHandler model that a concrete subclass binds through setModel. Callers obtain it
 * through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.BackPressHandler;

public abstract class ButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;
    protected BackPressHandler mModel;

    protected ButtonBinding(final Object o, final View view, final int n, final AppCompatButton button) {
        super(o, view, n);
        this.button = button;
    }

    /**
     * Uses the default binding component, then takes the same path as the deprecated overload.
     */
    public static ButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Inflates the layout resource into viewGroup, attaching it only when b is true, and casts
        // the result to this type.
        return (ButtonBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558516, viewGroup, b, o);
    }

    public abstract void setModel(final BackPressHandler p0);
}
