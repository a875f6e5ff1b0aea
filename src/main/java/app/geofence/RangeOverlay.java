/*
 * Draws range areas as filled polygons and moves the camera to each one. showItem adds every item
 * to the stored list. A zero radius invokes the item's callback and draws nothing. Any other
 * radius appends a GeoBounds.toPolygon feature to the RANGE_POLYGON_SOURCE list, pushes the whole
 * list to that source and jumps the camera to the range bounds. showItem never clears, so
 * successive ranges accumulate on the map.
 */
package app.geofence;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

import app.common.utils.GeoBounds;
import app.model.RangeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RangeOverlay extends MapComponentOverlay<RangeItem, String> {
    public static final Companion Companion = new Companion(null);
    /**
     * Used only by zoomToRange to move the camera.
     */
    private MapboxMap mapboxMap;

    public RangeOverlay(MapboxMap mapbox, Style style, Context context) {
        super(style, context);
        this.mapboxMap = mapbox;
    }

    private final void addRangeFillLayer() {
        FillLayer rangeFillLayer = new FillLayer("RANGE_FILL_LAYER", "RANGE_POLYGON_SOURCE").withProperties(PropertyFactory.fillColor(ContextCompat.getColor(getContext(), 2131100707)), PropertyFactory.fillOutlineColor(ContextCompat.getColor(getContext(), 2131100708)));
        addLayer(getStyle(), rangeFillLayer);
    }

    /**
     * moveCamera jumps without animation; the bounds get 4 px of padding.
     */
    private final void zoomToRange(RangeItem item) {
        LatLngBounds bounds = GeoBounds.INSTANCE.boundsAround(item.getRadius(), item.getLocation().getLat(), item.getLocation().getLon());
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 4));
    }

    @Override
    public void showItem(RangeItem item) {
        getItems().add(item);
        // The item is already stored even though it is neither drawn nor zoomed to.
        if (item.getRadius() == 0) {
            Function0<Unit> callback = item.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        } else {
            // Without the list from initFeatures, drawing and zooming are both skipped.
            ArrayList arrayList = getFeatures().get("RANGE_POLYGON_SOURCE");
            if (arrayList != null) {
                arrayList.add(Feature.fromGeometry(GeoBounds.INSTANCE.toPolygon(item.getRadius(), item.getLocation().getLat(), item.getLocation().getLon())));
                GeoJsonSource source = (GeoJsonSource) getSources().get("RANGE_POLYGON_SOURCE");
                if (source != null) {
                    // The full list is resent so earlier ranges stay visible.
                    source.setGeoJson(FeatureCollection.fromFeatures(arrayList));
                }
                zoomToRange(item);
            }
        }
    }

    @Override
    public String parseId(JsonElement idObject) {
        if (idObject != null) {
            return idObject.getAsString();
        }
        return null;
    }

    @Override
    public void initFeatures() {
        getFeatures().put("RANGE_POLYGON_SOURCE", new ArrayList());
    }

    @Override
    public Location toLocation(RangeItem component) {
        // Returns the centre point, the same one used for the polygon and the zoom.
        return component.getLocation();
    }

    @Override
    public void initLayers() {
        addRangeFillLayer();
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "RANGE_POLYGON_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
