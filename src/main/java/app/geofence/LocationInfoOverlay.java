/*
 * Shows one info-window icon at a single location on the map. showItem keeps only the latest item
 * and renders the InfoWindowBinding layout offscreen into a bitmap. It registers that bitmap as
 * the icon image when the style is fully loaded, then replaces the contents of
 * LOCATION_INFO_WINDOW_SOURCE with one point tagged with the item id. initFeatures, initSources
 * and initLayers create the feature list, the empty source and the symbol layer under that shared
 * key, and showItem skips its source update if the list or source is missing.
 */
package app.geofence;

import app.databinding.InfoWindowBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationInfoOverlay extends MapComponentOverlay<Location, String> {
    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilt on every showItem call.
     */
    private Bitmap infoBitmap;
    /**
     * Size last given to addInfoWindowLayer: 1.0 at setup, or the shrink factor from
     * fitIconToMaxHeight.
     */
    private float iconSize;
    /**
     * Height cap in pixels; at Float.MAX_VALUE no bitmap height exceeds it.
     */
    private float maxIconHeight = Float.MAX_VALUE;

    public LocationInfoOverlay(Style style, Context context) {
        super(style, context);
    }

    /**
     * Example: a 300 px tall bitmap with a 150 cap gives scale 0.5, and the layer is rebuilt at
     * that size; nothing changes while the style is still loading.
     */
    private final void fitIconToMaxHeight() {
        Bitmap bitmap = infoBitmap;
        if (bitmap != null && bitmap.getHeight() > maxIconHeight) {
            if (getStyle().isFullyLoaded()) {
                float scale = maxIconHeight / bitmap.getHeight();
                removeLayers(getStyle());
                addInfoWindowLayer(scale);
            }
        }
    }

    /**
     * Both measure specs are UNSPECIFIED with size 0, so the view measures to its own natural
     * size; a layout that measures zero wide or tall makes createBitmap throw.
     */
    private final Bitmap renderInfoWindowBitmap() {
        View view = inflateInfoWindowView();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Clears to transparent so unpainted parts of the view don't cover the map.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private final View inflateInfoWindowView() {
        ViewDataBinding binding = InfoWindowBinding.inflate(LayoutInflater.from(getContext()), null, false);
        return binding.getRoot();
    }

    /**
     * Anchored at the icon's bottom so the window sits above its point; overlap is allowed so
     * collisions with other symbols don't hide it.
     */
    private final void addInfoWindowLayer(float size) {
        iconSize = size;
        SymbolLayer infoWindowSymbolLayer = new SymbolLayer("LOCATION_INFO_WINDOW_SYMBOL_LAYER", "LOCATION_INFO_WINDOW_SOURCE");
        infoWindowSymbolLayer.setProperties(PropertyFactory.iconImage("LOCATION_INFO_WINDOW_ICON"),
                PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconSize(size));
        addLayer(getStyle(), infoWindowSymbolLayer);
    }

    @Override
    public void showItem(Location item) {
        // Only one item is kept at a time.
        getItems().clear();
        getItems().add(item);
        infoBitmap = renderInfoWindowBitmap();
        // Runs before the image is registered, so any resize of the layer happens first.
        fitIconToMaxHeight();

        Bitmap bitmap = infoBitmap;
        if (bitmap != null) {
            if (getStyle().isFullyLoaded()) {
                addImage("LOCATION_INFO_WINDOW_ICON", bitmap);
            }
        }

        Feature feature = Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat()));
        feature.addStringProperty("componentId", item.getId());

        // Clearing then adding leaves exactly one feature, which the source then receives.
        ArrayList arrayList = getFeatures().get("LOCATION_INFO_WINDOW_SOURCE");
        if (arrayList != null) {
            arrayList.clear();
        }

        ArrayList arrayList2 = getFeatures().get("LOCATION_INFO_WINDOW_SOURCE");
        if (arrayList2 != null) {
            arrayList2.add(feature);
        }

        GeoJsonSource source = (GeoJsonSource) getSources().get("LOCATION_INFO_WINDOW_SOURCE");
        if (source != null) {
            ArrayList arrayList3 = getFeatures().get("LOCATION_INFO_WINDOW_SOURCE");
            source.setGeoJson(arrayList3 != null ? FeatureCollection.fromFeatures(arrayList3) : null);
        }
    }

    /**
     * Null stays null; Gson getAsString throws for values that aren't a JSON primitive.
     */
    @Override
    public String parseId(JsonElement idObject) {
        if (idObject != null) {
            return idObject.getAsString();
        }
        return null;
    }

    @Override
    public void initFeatures() {
        getFeatures().put("LOCATION_INFO_WINDOW_SOURCE", new ArrayList());
    }

    @Override
    public Location toLocation(Location component) {
        return component;
    }

    @Override
    public void initLayers() {
        addInfoWindowLayer(1.0f);
    }

    @Override
    public void initSources() {
        addSource(getStyle(), "LOCATION_INFO_WINDOW_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
