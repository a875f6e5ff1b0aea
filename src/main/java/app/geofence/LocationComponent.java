/*
 * Draws each dealer that has a location as a point feature in one GeoJSON source, rendered by a
 * circle layer. Dealers are appended to the overlay's items and feature list one at a time. Each
 * feature carries the dealer id as componentId, and onClick passes clicks on only until disable is
 * called; nothing here clears that flag. zoomToItems frames a given dealer list through the
 * main-thread handler, which getHandler exposes to callers.
 */
package app.geofence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.common.utils.GeoBounds;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Dealer overlay: one circle marker per dealer with a location, clickable by dealer id. Once
 * disabled, marker clicks are no longer passed on.
 */
public final class LocationComponent extends MapComponentOverlay<Dealer, Integer> {
    private final MapboxMap mapboxMap;
    /**
     * Bound to the main looper, so posted camera moves run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disabled;

    public LocationComponent(MapboxMap mapboxMap, Style style, Context context) {
        super(style, context);
        this.mapboxMap = mapboxMap;
    }

    @Override
    public Location toLocation(Dealer dealer) {
        LatLong location = dealer.getLocation();
        // A dealer without a location maps to null; otherwise the dealer id becomes the Location's
        // string id.
        return location != null ? new Location(String.valueOf(dealer.getId()), location.getLat(), location.getLon(), null, 0, 0, true) : null;
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "DEALER_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public void initFeatures() {
        getFeatures().put("DEALER_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        // Each marker has a primary-colour fill with radius 8 and a white outline of width 2.
        CircleLayer circleLayer = new CircleLayer("DEALER_CIRCLE_LAYER", "DEALER_SOURCE").withProperties(
                PropertyFactory.circleColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)),
                PropertyFactory.circleRadius(8.0f),
                PropertyFactory.circleStrokeColor(ContextCompat.getColor(getContext(), R.color.white)),
                PropertyFactory.circleStrokeWidth(2.0f));
        addLayer(getStyle(), circleLayer);
    }

    @Override
    public Integer parseId(JsonElement jsonElement) {
        // A missing or JSON-null id gives null; otherwise the element is read as an int.
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsInt() : null;
    }

    /**
     * Dealers without a location are not drawn.
     */
    @Override
    public void showItem(Dealer dealer) {
        LatLong location = dealer.getLocation();
        if (location == null) {
            return;
        }
        // There is no duplicate check, so showing the same dealer twice stores it twice and draws
        // two markers at the same spot.
        getItems().add(dealer);
        Feature feature = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        feature.addNumberProperty("componentId", dealer.getId());
        // The new feature joins the existing list, and the whole list is sent to the source so
        // earlier markers stay. If initFeatures has not run, the dealer is kept as an item but not
        // drawn.
        ArrayList<Feature> features = getFeatures().get("DEALER_SOURCE");
        if (features != null) {
            features.add(feature);
            GeoJsonSource source = getSources().get("DEALER_SOURCE");
            if (source != null) {
                source.setGeoJson(FeatureCollection.fromFeatures(features));
            }
        }
    }

    @Override
    public void onClick(Feature feature, LatLng latLng) {
        if (!this.disabled) {
            super.onClick(feature, latLng);
        }
    }

    /**
     * Frames the camera on the dealers once the current frame is done. Does nothing when no dealer
     * has a location.
     */
    public final void zoomToItems(List<Dealer> dealers) {
        // Bounds come from the passed list, not from the drawn items, and are null when no dealer
        // in it has a location.
        LatLngBounds bounds = GeoBounds.INSTANCE.dealerBounds(dealers);
        if (bounds == null) {
            return;
        }
        // Padding is three item margins; for example, if item_margin resolves to 16 px, each side
        // gets 48 px.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.item_margin) * 3;
        // Bounds and padding are captured now; the animation runs when the main loop reaches the
        // posted task.
        this.handler.post(() -> this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

    public final void disable() {
        this.disabled = true;
    }

    public final Handler getHandler() {
        return this.handler;
    }
}
