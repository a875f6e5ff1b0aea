/*
 * Selection callbacks: selection passes an ApiException2, while adds and updates pass the Bike
 * with its BikeType.
 */
package app.bike.callback;

import app.error.ApiException2;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;

public interface BikeSelectionListener {
    void onBikeSelected(ApiException2 exception);
    void onBikeAdded(Bike bike, BikeType bikeType);
    void onBikeUpdated(Bike bike, BikeType bikeType);
    void onSelectionCleared();
}
