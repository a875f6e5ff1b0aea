package app.views;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

/**
 * The connectivity subscription details screen, as its presenter sees it: the presenter hands it
 * the bike, then the active connectivity subscription, or asks it to show the report card when
 * there is none.
 */
public interface ConnectivityView {
    void bindBike(Bike bike);

    void bindSubscription(CTSubscriptionModel subscription);

    void showDialog();
}
