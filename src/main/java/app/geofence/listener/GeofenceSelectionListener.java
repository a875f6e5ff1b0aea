package app.geofence.listener;

/**
 * A geofence row was chosen; position is passed on to the geofence overview.
 */
public interface GeofenceSelectionListener {
    void onGeofenceSelected(int position);
}
