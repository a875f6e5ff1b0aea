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
 * Base binding for layout_empty_geofence_card. The layout binds no views beyond its root.
 */
public abstract class LayoutEmptyGeofenceCardBinding extends HeaderView {

    protected LayoutEmptyGeofenceCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyGeofenceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutEmptyGeofenceCardBinding>inflateInternal(inflater, R.layout.layout_empty_geofence_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
