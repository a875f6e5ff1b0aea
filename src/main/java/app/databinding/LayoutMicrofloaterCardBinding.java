/*
 * Typed binding for layout_microfloater_card with one variable, the expand label. setExpandLabel
 * is left to the implementation, which stores the label here and shows it on the next pass.
 * inflate builds the binding through ViewDataBinding.inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for layout_microfloater_card. The label it is given shows on the card.
 */
public abstract class LayoutMicrofloaterCardBinding extends ViewDataBinding {

    /**
     * The last label set, read by executeBindings; it may be null.
     */
    protected String mExpandLabel;

    protected LayoutMicrofloaterCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setExpandLabel(@Nullable String expandLabel);

    @NonNull
    public static LayoutMicrofloaterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutMicrofloaterCardBinding>inflateInternal(inflater, R.layout.layout_microfloater_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
