package app.geofence.listener;

/**
 * The geofence card's header action: add a new geofence.
 */
public interface GeofenceActionListener {
    void onAddGeofence();
}
