/*
 * Callback for loading a geofence list, with separate methods for results, failure, an empty
 * result and completion.
 */
package callback;

import com.privalio.drarorio.sdk.data.Geofence;

import java.util.List;

public interface GeofenceListCallback {
    void onGeofencesLoaded(List<Geofence> geofences);

    void onFailure(Throwable error);

    void onEmpty();

    void onComplete();
}
