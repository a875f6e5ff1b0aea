package app.bike.screen;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.ZalriVel;

/**
 * The bike dashboard tab as BikeDetailsPresenter drives it: the bike, its dealer, insurance
 * provider, battery level, features and state.
 */
public interface DashboardEvents {
    void showBike(Bike bike);

    void showDealer(Dealer dealer);

    void showInsuranceProvider(String provider);

    void showBatteryLevel(Integer level);

    void setupFeatures(ZalriVel features);

    void showZalriVel(ZalriVel features);

    void showLockNotice();

    void showBluetoothOptions();

    void showBikeState(CTBikeStateModel state);

    void onError(Throwable e);
}
