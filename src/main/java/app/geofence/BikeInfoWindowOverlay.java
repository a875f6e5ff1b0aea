/*
 * Shows an info-window bubble for the current bike above a single location. Each showItem renders
 * a view holding the bike's name from the global app store into a bitmap and registers it as the
 * layer's icon. It then replaces the source's one feature with a point tagged with the location
 * id, which onClick later reads back through parseId. The selected flag is read only when the
 * bitmap is rendered, so setSelected must come before showItem to change the picture. The feature
 * is also stored in the base features map so applyStyle can replay it on a new style.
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
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import kotlin.jvm.internal.Intrinsics;

import markers.BikeInfoWindowView;

import java.util.ArrayList;

public final class BikeInfoWindowOverlay extends MapComponentOverlay<Location, String> {
    public static final Companion Companion = new Companion();
    private Bitmap bitmap;
    private float iconScale;
    /**
     * Field initializers run after the base constructor, so this value is set only once initLayers
     * has already run.
     */
    private float maxIconHeight = Float.MAX_VALUE;
    private boolean selected;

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
        getFeatures().put("BIKE_INFO_WINDOW_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        addSymbolLayer(1.0f);
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "BIKE_INFO_WINDOW_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public String parseId(JsonElement jsonElement) {
        // Unlike the other overlays, a missing property yields a null id rather than text.
        return jsonElement != null ? jsonElement.getAsString() : null;
    }

    // Re-adds the layer scaled down when the rendered icon is taller than allowed.
    private final void updateScale() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && ((float) bitmap.getHeight()) > this.maxIconHeight && getStyle().isFullyLoaded()) {
            removeLayers(getStyle());
            addSymbolLayer(this.maxIconHeight / ((float) bitmap.getHeight()));
        }
    }

    public BikeInfoWindowOverlay(Style style, Context context) {
        super(style, context);
    }

    /**
     * Returns null when the store holds no bike or the bike has no name. The location and the
     * selected flag feed the view's content.
     */
    private final Bitmap renderBitmap(Location location) {
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        if (bike == null) {
            return null;
        }
        String name = bike.getName();
        if (name == null) {
            return null;
        }
        View view = new BikeInfoWindowView(getContext(), location, name).createView(this.selected);
        // Mode 0 is MeasureSpec.UNSPECIFIED, so the view is measured at its natural size with no
        // parent limit.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(measureSpec, measureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        // Clearing to 0 gives a fully transparent background, so only the drawn view shows on the
        // map.
        createBitmap.eraseColor(0);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    private final void addSymbolLayer(float f) {
        this.iconScale = f;
        Layer symbolLayer = new SymbolLayer("BIKE_INFO_WINDOW_SYMBOL_LAYER", "BIKE_INFO_WINDOW_SOURCE");
        // A bottom anchor puts the bubble's lower edge on the point, so it sits above the
        // location. The argument f becomes the iconSize.
        symbolLayer.setProperties(PropertyFactory.iconImage("BIKE_INFO_WINDOW_ICON"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.valueOf(true)), PropertyFactory.iconSize(f));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void showItem(Location location) {
        Intrinsics.checkNotNullParameter(location, "item");
        getItems().clear();
        getItems().add(location);
        Bitmap renderBitmap = renderBitmap(location);
        // A null render still overwrites the field, so updateScale then does nothing.
        this.bitmap = renderBitmap;
        updateScale();
        // With no new bitmap, nothing replaces the image the style may already hold under this
        // name.
        if (renderBitmap != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_INFO_WINDOW_ICON", renderBitmap);
        }
        Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        // onClick reads this property back and passes it to parseId.
        fromGeometry.addStringProperty("componentId", location.getId());
        // Clearing and then refilling the stored list keeps exactly one feature, so showItems
        // leaves only the last location. This stored list is what applyStyle replays.
        ArrayList arrayList = (ArrayList) getFeatures().get("BIKE_INFO_WINDOW_SOURCE");
        if (arrayList != null) {
            arrayList.clear();
        }
        arrayList = (ArrayList) getFeatures().get("BIKE_INFO_WINDOW_SOURCE");
        if (arrayList != null) {
            arrayList.add(fromGeometry);
        }
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("BIKE_INFO_WINDOW_SOURCE");
        if (geoJsonSource != null) {
            ArrayList arrayList2 = (ArrayList) getFeatures().get("BIKE_INFO_WINDOW_SOURCE");
            geoJsonSource.setGeoJson(arrayList2 != null ? FeatureCollection.fromFeatures(arrayList2) : null);
        }
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
