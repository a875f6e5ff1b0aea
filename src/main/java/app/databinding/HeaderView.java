package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.ActionCallbacks;
import app.geofence.listener.GeofenceActionListener;

/**
 * Binding of the empty geofence card that the geofence list and map include: a tap on the card
 * asks its handler to add a geofence.
 */
public abstract class HeaderView extends ViewDataBinding {
    protected GeofenceActionListener handler;
    protected ActionCallbacks actionCallbacks;

    protected HeaderView(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(GeofenceActionListener handler);

    public abstract void setActionCallbacks(ActionCallbacks actionCallbacks);
}
