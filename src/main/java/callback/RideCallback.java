/*
 * Callback for loading rides, reporting a ride list, a bike, completion, cancellation, errors or
 * the case of no rides.
 */
package callback;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;

import java.util.List;

public interface RideCallback {
    void onRidesLoaded(List<Ride> rides);

    void onFinished();

    void onBikeLoaded(Bike bike);

    void onCancel();

    void onError(Throwable error);

    void onNoRides();
}
