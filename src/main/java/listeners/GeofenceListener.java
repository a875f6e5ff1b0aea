package listeners;

import com.privalio.drarorio.sdk.data.Geofence;

import java.util.List;

/**
 * Receives the bike's geofences, or the error of loading them.
 */
public interface GeofenceListener {
    void setGeofences(List<Geofence> geofences);

    void onError(Throwable t);
}
