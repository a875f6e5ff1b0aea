/*
 * Map view contract adding a location display and progress toggling to messages.
 */
package app.bike.view;

import com.privalio.drarorio.sdk.data.LatLong;

public interface BikeLocationView extends MessageView {
    public void showLocation(LatLong latLng);

    public void showProgress();

    public void hideProgress();

}
