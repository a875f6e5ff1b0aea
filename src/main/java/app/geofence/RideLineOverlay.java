/*
 * Draws a ride track from a list of locations: a polyline through the stored points, spaced
 * markers, and separate start and stop icons. showItems is the entry point, since showItem does
 * nothing. It optionally clears, appends the batch to the items, then fills the marker, start,
 * stop and line feature lists, each of which pushes its whole list to the matching GeoJSON source.
 * initSources, initFeatures and initLayers set up the sources, lists and layers under shared
 * RIDE_LINE_* keys. lastLocation carries the marker-spacing state from one call to the next, and
 * getBounds2 gives the bounds around all stored items.
 */
package app.geofence;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.errors.ErrorReporter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RideLineOverlay extends MapComponentOverlay<com.privalio.drarorio.sdk.data.Location, String> {
    public static final Companion Companion = new Companion(null);
    /**
     * Point of the last spaced marker, null until the first one; only
     * updateLastLocationIfFarEnough sets it, so spacing carries over from one showItems batch to
     * the next.
     */
    private Location lastLocation;

    public RideLineOverlay(Style style, Context context) {
        super(style, context);
    }

    /**
     * Uses every stored item in list order, not just the latest batch, and appends one new
     * LineString feature; the source then receives every line feature in the list, including those
     * added by earlier calls.
     */
    private final void drawRideLine() {
        ArrayList<Point> arrayList = new ArrayList<>();
        Iterator<com.privalio.drarorio.sdk.data.Location> it = getItems().iterator();
        while (it.hasNext()) {
            com.privalio.drarorio.sdk.data.Location location = it.next();
            arrayList.add(Point.fromLngLat(location.getLon(), location.getLat()));
        }

        ArrayList arrayList2 = getFeatures().get("RIDE_LINE_SOURCE");
        if (arrayList2 != null) {
            arrayList2.add(Feature.fromGeometry(LineString.fromLngLats(arrayList)));
        }

        ArrayList arrayList3 = getFeatures().get("RIDE_LINE_SOURCE");
        if (arrayList3 != null) {
            GeoJsonSource source = (GeoJsonSource) getSources().get("RIDE_LINE_SOURCE");
            if (source != null) {
                source.setGeoJson(FeatureCollection.fromFeatures(arrayList3));
            }
        }
    }

    /**
     * The distance check runs first for every item, so it moves lastLocation even for the first
     * and last items, which are kept anyway. Example along a straight road at 0, 100, 300 and 400
     * m with lastLocation null: 0 is kept and becomes lastLocation, 100 fails (100 m), 300 passes
     * (300 m) and becomes lastLocation, 400 fails (100 m) but is kept as the last item. Kept
     * points carry the item id as componentId.
     */
    private final void drawMarkers(List<? extends com.privalio.drarorio.sdk.data.Location> items) {
        ArrayList features = new ArrayList();
        int index = 0;
        for (Object obj : items) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws an ArithmeticException.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            com.privalio.drarorio.sdk.data.Location item = (com.privalio.drarorio.sdk.data.Location) obj;
            if (updateLastLocationIfFarEnough(item.getLat(), item.getLon()) || index == 0 || index == items.size() - 1) {
                Feature feature = Feature.fromGeometry(
                        Point.fromLngLat(item.getLon(), item.getLat()));

                feature.addStringProperty("componentId", item.getId());
                features.add(feature);
            }

            index = nextIndex;
        }

        // Markers are appended, so markers from earlier batches stay in the list and the source.
        ArrayList arrayList = getFeatures().get("RIDE_LINE_MARKER_SOURCE");
        if (arrayList != null) {
            arrayList.addAll(features);
        }

        ArrayList arrayList2 = getFeatures().get("RIDE_LINE_MARKER_SOURCE");
        if (arrayList2 != null) {
            GeoJsonSource source = (GeoJsonSource) getSources().get("RIDE_LINE_MARKER_SOURCE");
            if (source != null) {
                source.setGeoJson(FeatureCollection.fromFeatures(arrayList2));
            }
        }
    }

    /**
     * Sorting newest first puts the oldest item last (the start icon) and the newest first (the
     * stop icon). The list must be non-empty, because last() and first() throw
     * NoSuchElementException on an empty list; a single item puts start and stop on the same
     * point. Each call appends one more start and one more stop feature.
     */
    private final void drawStartStopMarkers(List<? extends com.privalio.drarorio.sdk.data.Location> items) {
        Feature feature;
        List<com.privalio.drarorio.sdk.data.Location> sortedWith = CollectionsKt.sortedWith(items, new DateComparator());
        feature = Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(CollectionsKt.last(sortedWith).getLon(), CollectionsKt.last(sortedWith).getLat()));
        feature.addStringProperty("componentId", CollectionsKt.last(sortedWith).getId());
        ArrayList arrayList = getFeatures().get("RIDE_LINE_START_SOURCE");
        if (arrayList != null) {
            arrayList.add(feature);
        }

        ArrayList arrayList2 = getFeatures().get("RIDE_LINE_START_SOURCE");
        if (arrayList2 != null) {
            GeoJsonSource source = (GeoJsonSource) getSources().get("RIDE_LINE_START_SOURCE");
            if (source != null) {
                source.setGeoJson(FeatureCollection.fromFeatures(arrayList2));
            }
        }
        feature = Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(CollectionsKt.first(sortedWith).getLon(), CollectionsKt.first(sortedWith).getLat()));
        feature.addStringProperty("componentId", CollectionsKt.first(sortedWith).getId());

        ArrayList arrayList4 = getFeatures().get("RIDE_LINE_STOP_SOURCE");
        if (arrayList4 != null) {
            arrayList4.add(feature);
        }

        ArrayList arrayList5 = getFeatures().get("RIDE_LINE_STOP_SOURCE");
        if (arrayList5 != null) {
            GeoJsonSource source = (GeoJsonSource) getSources().get("RIDE_LINE_STOP_SOURCE");
            if (source != null) {
                source.setGeoJson(FeatureCollection.fromFeatures(arrayList5));
            }
        }
    }

    private final void addLineLayer() {
        String string = getContext().getString(2131952571);

        // Picks one of two colour resources depending on whether getStyle().getUri() equals the string
        // resource. addMarkerLayer makes the same comparison.
        boolean styleMatches = Intrinsics.areEqual(getStyle().getUri(), string);
        // The line is 2 wide and reads RIDE_LINE_SOURCE, which drawRideLine fills.
        LineLayer lineLayer = new LineLayer("RIDE_LINE_LAYER", "RIDE_LINE_SOURCE").withProperties(PropertyFactory.lineColor(ContextCompat.getColor(getContext(), styleMatches ? 2131099816 : 2131100824)),
                PropertyFactory.lineWidth(2.0f));
        addLayer(getStyle(), lineLayer);
    }

    /**
     * Uses the same style check as addLineLayer to pick one of two drawables, registered as
     * MARKER_ICON before the layer that names it. If the drawable resolves to null, the layer is
     * still added but points to an image that was never registered.
     */
    private final void addMarkerLayer() {
        String string = getContext().getString(2131952571);
        boolean styleMatches = Intrinsics.areEqual(getStyle().getUri(), string);

        Drawable drawable = ContextCompat.getDrawable(getContext(), styleMatches ? 2131231374 : 2131231375);
        if (drawable != null) {
            getStyle().addImage("MARKER_ICON", drawable);
        }
        SymbolLayer symbolLayer = new SymbolLayer("RIDE_LINE_SYMBOL_LAYER", "RIDE_LINE_MARKER_SOURCE");
        symbolLayer.setProperties(PropertyFactory.iconImage("MARKER_ICON"), PropertyFactory.iconAllowOverlap(true));
        addLayer(getStyle(), symbolLayer);
    }

    /**
     * Anchored at the icon's bottom edge with overlap allowed; it reads the source that
     * drawStartStopMarkers fills.
     */
    private final void addStartLayer() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), 2131231327);
        if (drawable != null) {
            getStyle().addImage("START_ICON", drawable);
        }
        SymbolLayer symbolLayer = new SymbolLayer("RIDE_LINE_START_LAYER", "RIDE_LINE_START_SOURCE");
        symbolLayer.setProperties(PropertyFactory.iconImage("START_ICON"), PropertyFactory.iconAnchor("bottom"),
                PropertyFactory.iconAllowOverlap(true));
        addLayer(getStyle(), symbolLayer);
    }

    /**
     * Same setup as addStartLayer, with STOP_ICON and the stop source.
     */
    private final void addStopLayer() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), 2131231328);
        if (drawable != null) {
            getStyle().addImage("STOP_ICON", drawable);
        }
        SymbolLayer symbolLayer = new SymbolLayer("RIDE_LINE_STOP_LAYER", "RIDE_LINE_STOP_SOURCE");
        symbolLayer.setProperties(PropertyFactory.iconImage("STOP_ICON"), PropertyFactory.iconAnchor("bottom"),
                PropertyFactory.iconAllowOverlap(true));
        addLayer(getStyle(), symbolLayer);
    }

    /**
     * Returns true and moves lastLocation to this point when there is no previous point or the
     * previous one is at least 250 m away (Location.distanceTo gives metres). Otherwise it returns
     * false and keeps the old point. Example: 249.9 m returns false, 250.0 m returns true.
     */
    private final boolean updateLastLocationIfFarEnough(double latitude, double longitude) {
        boolean farEnough = true;

        // The provider string is empty; the object serves only as a distance operand.
        Location pointLocation = new Location("");
        pointLocation.setLatitude(latitude);
        pointLocation.setLongitude(longitude);
        if (lastLocation != null) {
            Location location = this.lastLocation;
            if (!((location != null ? location.distanceTo(pointLocation) : 0.0f) >= 250.0f)) {
                farEnough = false;
            }
        }
        if (farEnough) {
            lastLocation = pointLocation;
        }
        return farEnough;
    }

    /**
     * Single items aren't drawn by this overlay; callers use showItems.
     */
    @Override
    public void showItem(com.privalio.drarorio.sdk.data.Location item) {
    }

    @Override
    public void showItems(List<? extends com.privalio.drarorio.sdk.data.Location> items, boolean clear) {
        if (clear) {
            clear();
        }

        getItems().addAll(items);
        drawMarkers(items);
        drawStartStopMarkers(items);
        drawRideLine();
    }

    @Override
    public String parseId(JsonElement idObject) {
        if (idObject != null) {
            return idObject.getAsString();
        }
        return null;
    }

    /**
     * Returns null for no items or exactly one item, since the builder needs at least two points.
     * It also returns null when build throws InvalidLatLngBoundsException, which is logged and
     * reported. Otherwise it returns the box around every stored item, not only the last batch.
     */
    public final LatLngBounds getBounds2() {
        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
        if (!getItems().isEmpty()) {
            if (getItems().size() == 1) {
                return null;
            }
            Iterator<com.privalio.drarorio.sdk.data.Location> it = getItems().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                com.privalio.drarorio.sdk.data.Location location = (com.privalio.drarorio.sdk.data.Location) next;
                latLngBoundsBuilder.include(new LatLng(location.getLat(), location.getLon()));
            }
            try {
                return latLngBoundsBuilder.build();
            } catch (InvalidLatLngBoundsException e) {
                Timber.Forest.e(e);
                ErrorReporter.INSTANCE.report(getContext(), e);
            }
        }
        return null;
    }

    @Override
    public void initFeatures() {
        // The keys match the source ids in initSources; each draw method looks up its list by
        // these keys.
        getFeatures().put("RIDE_LINE_MARKER_SOURCE", new ArrayList());
        getFeatures().put("RIDE_LINE_SOURCE", new ArrayList());
        getFeatures().put("RIDE_LINE_STOP_SOURCE", new ArrayList());
        getFeatures().put("RIDE_LINE_START_SOURCE", new ArrayList());
    }

    @Override
    public com.privalio.drarorio.sdk.data.Location toLocation(com.privalio.drarorio.sdk.data.Location component) {
        return component;
    }

    @Override
    public void initLayers() {
        addLineLayer();
        addMarkerLayer();
        addStartLayer();
        addStopLayer();
    }

    @Override
    public void initSources() {
        // Each source starts empty; the draw methods replace its GeoJSON on every showItems call.
        addSource(getStyle(), "RIDE_LINE_MARKER_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
        addSource(getStyle(), "RIDE_LINE_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
        addSource(getStyle(), "RIDE_LINE_START_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
        addSource(getStyle(), "RIDE_LINE_STOP_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
