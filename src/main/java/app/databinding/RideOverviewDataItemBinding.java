/*
 * Declares the abstract binding type for the ride overview data item layout. Its factory inflates
 * the layout through the default binding component, and the data-binding library supplies the
 * concrete subclass.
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
 * Base binding for ride_overview_data_item. The layout binds no views or variables beyond its root.
 */
public abstract class RideOverviewDataItemBinding extends ViewDataBinding {

    /**
     * Zero local fields, because nothing in the layout is observed.
     */
    protected RideOverviewDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RideOverviewDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RideOverviewDataItemBinding>inflateInternal(inflater, R.layout.ride_overview_data_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
