/*
 * Places the current bike's marker at a single location and can move the camera there. showItem
 * renders a marker view carrying the bike name from the global app store into a bitmap and
 * registers it as BIKE_MARKER_ICON. It then replaces the source's one feature with a point tagged
 * with the location id. setMaxIconHeight caps the drawn icon height by rebuilding the symbol layer
 * at a smaller iconSize, which getIconScale reports. The MapboxMap is used only for camera moves.
 */
package app.geofence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.actions.AppState;
import app.actions.AppStore;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import kotlin.jvm.internal.Intrinsics;

import markers.BikeMarkerView;

import java.util.ArrayList;

public final class BikeLocationOverlay extends MapComponentOverlay<Location, String> {
    public static final Companion Companion = new Companion();
    private Bitmap bitmap;
    /**
     * Set by each addSymbolLayer call. The base constructor's initLayers makes it 1.0, and with no
     * initializer here that value survives construction.
     */
    private float iconScale;
    private final MapboxMap mapboxMap;
    /**
     * This initializer runs after the base constructor, so the cap is unlimited once construction
     * ends.
     */
    private float maxIconHeight = Float.MAX_VALUE;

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
        getFeatures().put("BIKE_LOCATION_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        addSymbolLayer(1.0f);
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "BIKE_LOCATION_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public String parseId(JsonElement jsonElement) {
        // A primitive id is read as its plain value. A missing property gives the text "null".
        return jsonElement != null && jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : String.valueOf(jsonElement);
    }

    // Re-adds the layer and records a smaller scale when the rendered icon is taller than allowed.
    private final void updateScale() {
        Bitmap bitmap = this.bitmap;
        // The check compares the bitmap's unscaled height, so each call while the bitmap is too
        // tall rebuilds the layer again at the same scale.
        if (bitmap != null && ((float) bitmap.getHeight()) > this.maxIconHeight && getStyle().isFullyLoaded()) {
            removeLayers(getStyle());
            // Example: a bitmap 200 pixels high with a cap of 100 gives 100 / 200 = 0.5, so the
            // icon is drawn at half size. removeLayers first drops this overlay's layer so its id
            // can be added again.
            addSymbolLayer(this.maxIconHeight / ((float) bitmap.getHeight()));
        }
    }

    public BikeLocationOverlay(MapboxMap mapboxMap, Style style, Context context) {
        // The base constructor runs the init hooks before this assignment, so those hooks cannot
        // use mapboxMap.
        super(style, context);
        Intrinsics.checkNotNullParameter(mapboxMap, "mapbox");
        this.mapboxMap = mapboxMap;
    }

    private final Bitmap renderBitmap() {
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        if (bike == null) {
            return null;
        }
        String name = bike.getName();
        if (name == null) {
            return null;
        }
        View view = new BikeMarkerView(getContext(), name).createView();
        // Mode 0 is MeasureSpec.UNSPECIFIED, letting the view take its natural size. The bitmap is
        // then made exactly that size and cleared to transparent before drawing.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measureSpec, measureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        createBitmap.eraseColor(0);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    private final void addSymbolLayer(float f) {
        this.iconScale = f;
        SymbolLayer symbolLayer = new SymbolLayer("BIKE_LOCATION_SYMBOL_LAYER", "BIKE_LOCATION_SOURCE");
        symbolLayer.withProperties(PropertyFactory.iconImage("BIKE_MARKER_ICON"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.valueOf(true)), PropertyFactory.iconSize(f));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void showItem(Location location) {
        Intrinsics.checkNotNullParameter(location, "item");
        getItems().clear();
        getItems().add(location);
        Bitmap renderBitmap = renderBitmap();
        this.bitmap = renderBitmap;
        updateScale();
        // addImage checks loading too, so before the style loads the marker image is not
        // registered.
        if (renderBitmap != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_MARKER_ICON", renderBitmap);
        }
        Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        fromGeometry.addStringProperty("componentId", location.getId());
        // Clearing and then adding keeps only this one feature, so showItems leaves the last
        // location. This stored list is what applyStyle replays.
        ArrayList arrayList = (ArrayList) getFeatures().get("BIKE_LOCATION_SOURCE");
        if (arrayList != null) {
            arrayList.clear();
        }
        arrayList = (ArrayList) getFeatures().get("BIKE_LOCATION_SOURCE");
        if (arrayList != null) {
            arrayList.add(fromGeometry);
        }
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("BIKE_LOCATION_SOURCE");
        if (geoJsonSource != null) {
            ArrayList arrayList2 = (ArrayList) getFeatures().get("BIKE_LOCATION_SOURCE");
            geoJsonSource.setGeoJson(arrayList2 != null ? FeatureCollection.fromFeatures(arrayList2) : null);
        }
    }

    public final float getIconScale() {
        return this.iconScale;
    }

    public final void setMaxIconHeight(float f) {
        // Takes effect at once if a bitmap is held and the style is loaded. Otherwise it applies
        // on a later showItem that finds both.
        this.maxIconHeight = f;
        updateScale();
    }

    public final void moveCameraTo(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Centres on the location at zoom level 12 without animation. The arguments are latitude
        // first, unlike Point.fromLngLat.
        this.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()), 12.0d));
    }
}
