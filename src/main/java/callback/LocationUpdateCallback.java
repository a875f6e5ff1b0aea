/*
 * Callback for location updates: a start signal, errors, and each new Location.
 */
package callback;

import com.privalio.drarorio.sdk.data.Location;

public interface LocationUpdateCallback {
    void onStart();

    void onError(Throwable error);

    void onLocationUpdate(Location location);
}
