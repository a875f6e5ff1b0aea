/*
 * Supplies the typed inflate for the insured-is-cancelled card layout. The data-binding library
 * inflates the layout resource with the default component and builds the concrete subclass through
 * the protected constructor below.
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
 * Base binding for layout_insured_is_cancelled_card. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutInsuredIsCancelledCardBinding extends ViewDataBinding {

    /**
     * Only subclasses call this. The field count sets how many observed fields ViewDataBinding
     * tracks.
     */
    protected LayoutInsuredIsCancelledCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutInsuredIsCancelledCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a false attachToRoot means root only lends its layout
        // parameters.
        return ViewDataBinding.<LayoutInsuredIsCancelledCardBinding>inflateInternal(inflater, R.layout.layout_insured_is_cancelled_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
