/*
 * Declares the typed base of the battery statistic marker binding. It adds no fields, and inflate
 * builds the binding registered for the layout with the default component.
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
 * Base binding for layout_battery_statistic_marker_view. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutBatteryStatisticMarkerViewBinding extends ViewDataBinding {

    protected LayoutBatteryStatisticMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutBatteryStatisticMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The created binding is attached to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutBatteryStatisticMarkerViewBinding>inflateInternal(inflater, R.layout.layout_battery_statistic_marker_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
