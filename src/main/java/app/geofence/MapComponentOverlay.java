/*
 * Base for map overlays that keep their own GeoJSON sources, symbol layers, icon images and shown
 * items, and can rebuild them on a new style. The constructor calls initSources, initFeatures and
 * initLayers in that order. Subclasses register each source, layer and image through addSource,
 * addLayer and addImage, so the maps here hold them. applyStyle replays those maps onto a
 * replacement style, and clear empties items, features, sources and images. onClick turns a
 * clicked feature's componentId property into an id for the click listener.
 */
package app.geofence;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;

import app.attributes.AppExtensionsKt;

import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MapComponentOverlay<Component, IdType> {

    private Style style;
    private Context context;
    private HashMap<String, GeoJsonSource> sources;
    /**
     * Holds a feature list per source id. These lists outlive a style switch and are what
     * applyStyle pushes back into the new sources.
     */
    private HashMap<String, ArrayList<Feature>> features;
    private HashMap<String, Layer> layers;
    /**
     * Holds, by name, the images added while the style was loaded. applyStyle re-adds them and
     * clear removes them.
     */
    private HashMap<String, Bitmap> images;
    private ArrayList<Component> items;
    private Function0<Unit> updateAction;
    private Function1<? super IdType, Unit> clickListener;


    /**
     * Subclass hooks run from here, before any subclass field initializer or constructor body, so
     * they must not depend on subclass fields.
     */
    public MapComponentOverlay(Style style, Context context) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(context, "context");
        this.style = style;
        this.context = context;
        this.sources = new HashMap<>();
        this.features = new HashMap<>();
        this.layers = new HashMap<>();
        this.images = new HashMap<>();
        this.items = new ArrayList<>();
        initialize();
    }

    public final Function0<Unit> getUpdateAction() {
        return this.updateAction;
    }

    public final void setUpdateAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.updateAction = action;
    }

    public abstract Location toLocation(Component component);

    public LatLngBounds getBounds() {
        ArrayList<Location> arrayList = new ArrayList<>();
        // Items whose toLocation returns null are skipped.
        for (Object obj : this.items) {
            Location location = toLocation((Component) obj);
            if (location != null) {
                arrayList.add(location);
            }
        }
        return AppExtensionsKt.locationBounds(arrayList);
    }

    public abstract void initSources();

    public final void addSource(Style style, String sourceId, FeatureCollection featureCollection, GeoJsonOptions options) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(featureCollection, "features");
        // A null options uses the plain two-argument constructor. Re-adding an id replaces its map
        // entry, and applyStyle relies on that.
        GeoJsonSource geoJsonSource = options != null ? new GeoJsonSource(sourceId, featureCollection, options) : new GeoJsonSource(sourceId, featureCollection);
        style.addSource(geoJsonSource);
        this.sources.put(sourceId, geoJsonSource);
    }

    public abstract void initFeatures();

    public final void addImage(String name, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bitmap, "image");
        // The bitmap is only stored and passed on when isFullyLoaded() holds; otherwise it is dropped and
        // applyStyle will not replay it.
        if (this.style.isFullyLoaded()) {
            this.images.put(name, bitmap);
            this.style.addImage(name, bitmap);
        }
    }

    public abstract void initLayers();

    public final void addLayer(Style style, Layer layer) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(layer, "layer");
        // Keyed by getId(), the same key that removeLayers hands to the style.
        this.layers.put(layer.getId(), layer);
        style.addLayer(layer);
    }

    private final void initialize() {
        initSources();
        initFeatures();
        initLayers();
    }

    public final void applyStyle(Style newStyle) {
        Intrinsics.checkNotNullParameter(newStyle, "newStyle");
        this.style = newStyle;
        // Only layers, sources and images are rebuilt. initFeatures is not called, so the stored
        // feature lists survive. The new sources from initSources replace the old entries before
        // the loop runs.
        initLayers();
        initSources();
        // Only images kept by addImage are replayed here; any added straight to the old style are
        // not.
        this.style.addImages(this.images);
        for (Map.Entry<String, GeoJsonSource> next : this.sources.entrySet()) {
            String str = next.getKey();
            GeoJsonSource geoJsonSource = next.getValue();
            ArrayList<Feature> arrayList = this.features.get(str);
            // A source id with no feature list receives null.
            geoJsonSource.setGeoJson(arrayList != null ? FeatureCollection.fromFeatures(arrayList) : null);
        }
    }

    public final void removeLayers(Style style) {
        Intrinsics.checkNotNullParameter(style, "style");
        // Each layer is removed from the style by its id and dropped from the map, so a later
        // addLayer with the same id starts clean.
        Iterator<Map.Entry<String, Layer>> iterator = this.layers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Layer> next = iterator.next();
            style.removeLayer(next.getKey());
            iterator.remove();
        }
    }

    /**
     * Layers are left in place and only their sources are emptied, so the overlay draws nothing
     * until showItem fills them again.
     */
    public void clear() {
        // Unless isFullyLoaded() holds, nothing is touched, items included.
        if (this.style.isFullyLoaded()) {
            this.items.clear();
            for (Map.Entry<String, ArrayList<Feature>> value : this.features.entrySet()) {
                value.getValue().clear();
            }
            for (Map.Entry<String, GeoJsonSource> next : this.sources.entrySet()) {
                next.getValue().setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
            }
            for (Map.Entry<String, Bitmap> next2 : this.images.entrySet()) {
                String str = next2.getKey();
                this.style.removeImage(str);
            }
            this.images.clear();
        }
    }

    public void onClick(Feature feature, LatLng latLng) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(latLng, "clickLatLng");
        // A feature lacking componentId passes null to parseId. The id is parsed even when no
        // listener is set.
        IdType parseId = parseId(feature.getProperty("componentId"));
        Function1<? super IdType, Unit> listener = this.clickListener;
        if (listener != null) {
            listener.invoke(parseId);
        }
    }

    public abstract IdType parseId(JsonElement jsonElement);

    public final void setClickListener(Function1<? super IdType, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "id");
        this.clickListener = listener;
    }

    public abstract void showItem(Component item);

    public void showItems(List<? extends Component> list, boolean clearFirst) {
        Intrinsics.checkNotNullParameter(list, "items");
        // clear does nothing while the style is not fully loaded, and then the old items stay.
        if (clearFirst) {
            clear();
        }
        for (Component item : list) {
            // Each item goes through the subclass showItem in list order; whether earlier ones
            // stay depends on that method.
            showItem(item);
        }
    }

    public final Style getStyle() {
        return this.style;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * These accessors return the live maps, so changes a subclass makes to them are seen by
     * applyStyle and clear.
     */
    public final HashMap<String, GeoJsonSource> getSources() {
        return this.sources;
    }

    public final HashMap<String, ArrayList<Feature>> getFeatures() {
        return this.features;
    }

    public final HashMap<String, Layer> getLayers() {
        return this.layers;
    }

    public final ArrayList<Component> getItems() {
        return this.items;
    }

    public final Function1<IdType, Unit> getClickListener() {
        // The unchecked cast narrows the stored wildcard type. The result is null when no listener
        // was set.
        return (Function1<IdType, Unit>) this.clickListener;
    }
}
