package callback;

import com.privalio.drarorio.sdk.data.Location;

/**
 * The bike-location card: BikeLocationPresenter reports each changed last location or an error,
 * and the map panel's tap opens the location history.
 */
public interface LocationCallback2 {
    void onLocationUpdate(Location location);

    void onError(Throwable error);

    void openHistory();
}
