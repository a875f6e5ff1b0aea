/*
 * Map overlay that keeps one location, draws it as a blue circle with a white stroke, and moves
 * the host fragment's map camera to it. The init hooks register an empty CAMERA_SOURCE source, an
 * empty feature list under the same key, and a circle layer that reads that source. showItem then
 * replaces the single point and animates the camera.
 */
package app.geofence;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.base.BaseMapFragment;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

/**
 * A single location point that the camera of the host map fragment follows.
 */
public final class CameraComponent extends MapComponentOverlay<Location, String> {
    private final BaseMapFragment<?> fragment;

    public CameraComponent(BaseMapFragment<?> fragment, Style style, Context context) {
        super(style, context);
        this.fragment = fragment;
    }

    @Override
    public Location toLocation(Location location) {
        return location;
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "CAMERA_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public void initFeatures() {
        getFeatures().put("CAMERA_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        CircleLayer circleLayer = new CircleLayer("CAMERA_CIRCLE_LAYER", "CAMERA_SOURCE").withProperties(
                PropertyFactory.circleColor(ContextCompat.getColor(getContext(), R.color.blue)),
                PropertyFactory.circleRadius(6.0f),
                PropertyFactory.circleStrokeColor(ContextCompat.getColor(getContext(), R.color.white)),
                PropertyFactory.circleStrokeWidth(2.0f));
        addLayer(getStyle(), circleLayer);
    }

    @Override
    public String parseId(JsonElement jsonElement) {
        // A missing or JSON-null id yields null instead of letting getAsString throw.
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    /**
     * Replaces the point and centres the camera on it, keeping the zoom.
     */
    @Override
    public void showItem(Location location) {
        // Clearing first keeps the item list at exactly one entry after each call.
        getItems().clear();
        getItems().add(location);
        GeoJsonSource source = getSources().get("CAMERA_SOURCE");
        if (source != null) {
            // Point.fromLngLat takes longitude first, while LatLng below takes latitude first;
            // swapping either order misplaces the point or the camera.
            source.setGeoJson(Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat())));
        }
        MapboxMap map = this.fragment.getMapboxMap();
        // Without a map the point is still updated, but the camera stays where it is.
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLat(), location.getLon())));
        }
    }
}
