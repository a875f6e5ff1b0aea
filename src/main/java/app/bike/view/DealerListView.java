/*
 * Contract for a screen listing dealers, showing the current bike and reporting load errors.
 */
package app.bike.view;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;

import java.util.ArrayList;

public interface DealerListView {
    public void showDealers(ArrayList<Dealer> dealers);

    public void showBike(Bike bike);

    public void onError(Throwable e);

}
