package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callback.GeofenceCallback;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Geofence;

/**
 * Row of the geofence list card: the geofence's name; a tap passes the geofence to the callback.
 */
public abstract class GeofenceItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;

    protected Geofence mGeofence;
    protected GeofenceCallback mCallback;

    protected GeofenceItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setGeofence(@Nullable Geofence geofence);

    public abstract void setCallback(@Nullable GeofenceCallback callback);

    // The layout has no entry in the app's binder mapper, so the binding is built here directly.
    @NonNull
    public static GeofenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new GeofenceItemBindingImpl(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.item_geofence_row, root, attachToRoot));
    }
}
