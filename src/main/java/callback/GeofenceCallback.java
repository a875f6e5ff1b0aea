/*
 * Callback interface that hands over a single Geofence.
 */
package callback;

import com.privalio.drarorio.sdk.data.Geofence;

public interface GeofenceCallback {
    void onGeofence(Geofence geofence);
}
