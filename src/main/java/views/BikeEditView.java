package views;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;

/**
 * The bike edit screen, as its presenter drives it: the loaded bike, its odometer and type, and
 * the bike once a save has gone through.
 */
public interface BikeEditView {
    void bindBike(Bike bike);

    void showDistance(Integer distance);

    void onBikeTypeSelected(BikeType type);

    void onBikeUpdated(Bike bike);
}
