/*
 * Gives a typed inflate for the insured card layout. The data-binding library inflates the
 * resource with the default component and creates the concrete binding through the protected
 * constructor.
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
 * Base binding for layout_insured_card. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutInsuredCardBinding extends ViewDataBinding {

    /**
     * Used only by subclasses. The field count is forwarded to ViewDataBinding to size its
     * observed-field table.
     */
    protected LayoutInsuredCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutInsuredCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters.
        return ViewDataBinding.<LayoutInsuredCardBinding>inflateInternal(inflater, R.layout.layout_insured_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
