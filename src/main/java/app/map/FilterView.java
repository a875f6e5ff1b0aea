package app.map;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.Location;

import java.util.Date;
import java.util.List;

/**
 * The location history map as AlertFilterPresenter draws the filter state on it, and as the map
 * layout's buttons reach it.
 */
public interface FilterView {
    void showLoading(boolean loading);

    void clearMap();

    void showDate(Date date);

    void showRoute(List<Location> route);

    void showGeofences(List<Geofence> geofences);

    void showDealers(List<Dealer> dealers);

    void showRange(int range);

    void showLastLocation();

    void zoomToLayers();

    // Several active filters came back empty.
    void showEmptyFilters();

    void showEmptyFilter(MapLayerType filter);

    void onRecenterClicked();
}
