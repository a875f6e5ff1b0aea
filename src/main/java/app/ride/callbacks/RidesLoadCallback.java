/*
 * Reports ride loading as a page of Ride objects, a data refresh, or an error.
 */
package app.ride.callbacks;

import com.privalio.drarorio.sdk.data.Ride;

import java.util.List;

public interface RidesLoadCallback {
    void onDataRefreshed();
    void onRidesLoaded(List<Ride> rides, int page);
    void onError(Throwable throwable);
}
