/*
 * Callback that receives a bike after it has been updated.
 */
package bike.listener;

import com.privalio.drarorio.sdk.data.Bike;

public interface BikeUpdateListener {
    void onBikeUpdated(Bike bike);
}
