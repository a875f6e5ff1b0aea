/*
 * Keeps at most one Location as its item and draws it as a single point on its own GeoJSON source,
 * which one symbol layer reads. Both select and showItem replace the item and push the point
 * straight to the source as one Feature.
 */
package app.geofence;

import android.content.Context;

import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

/**
 * Highlights the one ride location the user picked: a larger copy of the ride line's marker icon,
 * drawn above the ride line. Selecting another location moves the highlight.
 */
public final class LightComponent extends MapComponentOverlay<Location, String> {

    public LightComponent(Style style, Context context) {
        super(style, context);
    }

    @Override
    public Location toLocation(Location location) {
        // The items are already locations, so each is returned unchanged.
        return location;
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "SELECTED_LOCATION_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public void initFeatures() {
        getFeatures().put("SELECTED_LOCATION_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        // MARKER_ICON is the image RideLineOverlay adds to the same style.
        Layer symbolLayer = new SymbolLayer("SELECTED_LOCATION_LAYER", "SELECTED_LOCATION_SOURCE");
        // Draws the icon at 1.5 times its size and shows it even where it overlaps other symbols.
        symbolLayer.setProperties(PropertyFactory.iconImage("MARKER_ICON"), PropertyFactory.iconSize(Float.valueOf(1.5f)), PropertyFactory.iconAllowOverlap(Boolean.valueOf(true)));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public String parseId(JsonElement jsonElement) {
        // Ids are strings here; a Java null element gives null.
        return jsonElement != null ? jsonElement.getAsString() : null;
    }

    public final void select(Location location) {
        showItem(location);
    }

    @Override
    public void showItem(Location location) {
        // Clearing first keeps exactly one highlighted location.
        getItems().clear();
        getItems().add(location);
        GeoJsonSource source = getSources().get("SELECTED_LOCATION_SOURCE");
        if (source != null) {
            // GeoJSON points take longitude first, then latitude.
            source.setGeoJson(Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat())));
        }
    }
}
