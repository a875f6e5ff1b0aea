/*
 * Binds one geofence to a list row through data binding and reports a tap back as that geofence's
 * id. The constructor registers the holder as the binding's callback, so the layout calls
 * onGeofence, which forwards to whatever listener setListener last stored.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.geofence.listener.GeofenceSelectionListener;
import callback.GeofenceCallback;

import com.privalio.drarorio.sdk.data.Geofence;

import app.databinding.GeofenceItemBinding;

/**
 * View holder for a geofence list item
 */
public final class GeofenceViewHolder extends RecyclerView.ViewHolder implements GeofenceCallback {

    private GeofenceSelectionListener listener;
    private Geofence selectedGeofence;
    private GeofenceItemBinding geofenceBinding;

    public GeofenceViewHolder(GeofenceItemBinding binding) {
        super(binding.getRoot());
        geofenceBinding = binding;
        geofenceBinding.setCallback(this);
    }

    /**
     * Bind view holder views
     *
     * @param geofence geofence to show
     */
    public final void bindGeofence(Geofence geofence) {
        // The field is overwritten even for null, but the binding then keeps showing the earlier
        // geofence.
        this.selectedGeofence = geofence;

        if (geofence != null) {
            if (geofenceBinding != null) {
                geofenceBinding.setGeofence(geofence);
            }
        }
    }

    /**
     * Set listener
     */
    public final void setListener(GeofenceSelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void onGeofence(Geofence geofence) {
        // A tap before setListener is ignored; the id comes from the callback's geofence, not
        // selectedGeofence.
        if (listener != null) {
            listener.onGeofenceSelected(geofence.getId());
        }
    }
}
