/*
 * Callbacks for a bike list: loaded list, empty list, added bike.
 */
package bike.listener;

import com.privalio.drarorio.sdk.data.Bike;

import java.util.ArrayList;

public interface BikeListView {
    void onBikesLoaded(ArrayList<Bike> bikes);
    void onEmptyList();
    void onBikeAdded(Bike bike);
}
