/*
 * Gives a typed handle for a layout whose binding exposes only its root. Its inflate method builds
 * the concrete binding with the library's default component.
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
 * Base binding for bike_details_not_logged_in. The layout binds no views or variables beyond its root.
 */
public abstract class BikeDetailsNotLoggedInBinding extends ViewDataBinding {

    protected BikeDetailsNotLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BikeDetailsNotLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates bike_details_not_logged_in under root. attachToRoot decides whether the new
        // view is added to root or only takes root's layout parameters.
        return ViewDataBinding.<BikeDetailsNotLoggedInBinding>inflateInternal(inflater, R.layout.bike_details_not_logged_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
