/*
 * Callbacks a dealer screen receives: dealer shown, missing or hidden, retry and empty states, the
 * bike, errors.
 */
package app.bike.view;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;

public interface BikeDealerView {
    public void showDealer(Dealer dealer);

    public void showNoDealer();

    public void hideDealer();

    public void showRetry();

    public void showEmpty();

    public void showBike(Bike bike);

    public void onError(Throwable e);

}
