/*
 * Draws one marker from a bundled drawable at a single Location. The base constructor runs
 * initSources, initFeatures and initLayers, which here create an empty GeoJSON source, an empty
 * feature list and a symbol layer bound to that source. showItem then writes the point straight
 * into the source. The icon is registered directly on the style rather than through addImage, so
 * the base image map does not hold it.
 */
package app.geofence;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.privalio.R;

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

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AssistanceOverlay extends MapComponentOverlay<Location, String> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public Location toLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "component");
        return location;
    }

    @Override
    public void initFeatures() {
        // This gives applyStyle a list for this source id. showItem never adds to it, so a restyle
        // pushes an empty collection here.
        getFeatures().put("ASSISTANCE_MARKER_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        addMarkerLayer();
    }

    @Override
    public String parseId(JsonElement jsonElement) {
        // A primitive id is read as its plain value. A missing property gives the text "null".
        return jsonElement != null && jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : String.valueOf(jsonElement);
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "ASSISTANCE_MARKER_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    public AssistanceOverlay(Style style, Context context) {
        super(style, context);
    }

    private final void addMarkerLayer() {
        // If the drawable cannot be loaded, no image is registered, but the layer still names
        // ASSISTANCE_MARKER_ICON.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bluetooth_assistance_marker);
        if (drawable != null) {
            getStyle().addImage("ASSISTANCE_MARKER_ICON", drawable);
        }
        Layer symbolLayer = new SymbolLayer("ASSISTANCE_SYMBOL_LAYER", "ASSISTANCE_MARKER_SOURCE");
        // Overlap is allowed so the marker stays drawn when it collides with other symbols.
        symbolLayer.setProperties(PropertyFactory.iconImage("ASSISTANCE_MARKER_ICON"), PropertyFactory.iconAllowOverlap(Boolean.valueOf(true)));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void showItem(Location location) {
        Intrinsics.checkNotNullParameter(location, "item");
        // Only the latest location is kept, so showItems with several locations ends with the last
        // one shown.
        getItems().clear();
        getItems().add(location);
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("ASSISTANCE_MARKER_SOURCE");
        if (geoJsonSource != null) {
            // The source gets a lone Feature with no componentId property. Point.fromLngLat takes
            // longitude first.
            geoJsonSource.setGeoJson(Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat())));
        }
    }
}
