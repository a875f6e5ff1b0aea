/*
 * Keeps the drawn geofences in the base overlay's item list and renders them as one GeoJSON
 * source, which a fill layer and an outline layer both read. Both layers set their opacity from
 * each feature's focused flag. showItem, setFocusMode and setSelectedId all end in redraw, which
 * rebuilds the whole feature list from the items, the mode and the selection, so every flag
 * matches the current state. initSources, initFeatures and initLayers set up the source, the
 * feature list and the layers under the GEOFENCE_SOURCE key. Until initFeatures has run, redraw
 * returns without drawing. Camera moves go straight to the MapboxMap passed in.
 */
package app.geofence;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.common.utils.GeoBounds;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Geofence overlay: each geofence is a circle polygon with an outline, keyed by its id. In focus
 * mode only the selected geofence is drawn strongly, the others faintly. The camera can be framed
 * on one geofence or on all of them.
 */
public final class FeatureComponent extends MapComponentOverlay<Geofence, Integer> {
    /**
     * Used only by moveCamera to frame one geofence or all of them.
     */
    private final MapboxMap mapboxMap;
    private boolean focusMode;
    /**
     * Null until setSelectedId is called, so with focus mode on and nothing selected every
     * geofence is drawn faint.
     */
    private Integer selectedId;

    public FeatureComponent(MapboxMap mapboxMap, Style style, Context context) {
        super(style, context);
        this.mapboxMap = mapboxMap;
    }

    @Override
    public Location toLocation(Geofence geofence) {
        LatLong center = geofence.getCenter();
        // The Location carries the geofence id as a string, the center coordinates and the bike
        // id; a geofence without a center has nothing to place, so it maps to null.
        return center != null ? new Location(String.valueOf(geofence.getId()), center.getLat(), center.getLon(), null, 0, geofence.getBikeId(), true) : null;
    }

    /**
     * Covers the whole circles, not only their centers.
     */
    @Override
    public LatLngBounds getBounds() {
        return GeoBounds.INSTANCE.geofenceBounds(getItems());
    }

    @Override
    public void initSources() {
        // Starts empty; redraw replaces its data once geofences are shown.
        addSource(getStyle(), "GEOFENCE_SOURCE", FeatureCollection.fromFeatures(new Feature[0]), null);
    }

    @Override
    public void initFeatures() {
        // The list that redraw fills; without this entry redraw returns early and nothing is
        // drawn.
        getFeatures().put("GEOFENCE_SOURCE", new ArrayList<>());
    }

    @Override
    public void initLayers() {
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        // Reads the focused property that redraw sets on each feature.
        Expression focused = Expression.toBool(Expression.get("focused"));
        // Fill opacity is 0.3 for focused circles and 0.1 for the rest.
        FillLayer fillLayer = new FillLayer("GEOFENCE_FILL_LAYER", "GEOFENCE_SOURCE").withProperties(
                PropertyFactory.fillColor(color),
                PropertyFactory.fillOpacity(Expression.switchCase(focused, Expression.literal(0.3f), Expression.literal(0.1f))));
        addLayer(getStyle(), fillLayer);
        // The outline has width 2 and is fully opaque when focused, or 0.3 otherwise, so unfocused
        // geofences stay visible but faint.
        LineLayer lineLayer = new LineLayer("GEOFENCE_LINE_LAYER", "GEOFENCE_SOURCE").withProperties(
                PropertyFactory.lineColor(color),
                PropertyFactory.lineWidth(2.0f),
                PropertyFactory.lineOpacity(Expression.switchCase(focused, Expression.literal(1.0f), Expression.literal(0.3f))));
        addLayer(getStyle(), lineLayer);
    }

    @Override
    public Integer parseId(JsonElement jsonElement) {
        // A missing or JSON-null id gives null; otherwise the element is read as an int.
        return jsonElement != null && !jsonElement.isJsonNull() ? jsonElement.getAsInt() : null;
    }

    /**
     * A geofence replaces the one with the same id. Geofences without a center are not drawn.
     */
    @Override
    public void showItem(Geofence geofence) {
        // Only geofences with a center enter the item list, and redraw relies on this when it
        // reads each center's coordinates.
        if (geofence.getCenter() == null) {
            return;
        }
        // Removing through the iterator allows deletion while looping; every stored entry with
        // this id is dropped, so showing a geofence again updates it instead of adding a second
        // copy.
        Iterator<Geofence> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == geofence.getId()) {
                iterator.remove();
            }
        }
        getItems().add(geofence);
        redraw();
    }

    public final void setFocusMode(boolean focusMode) {
        this.focusMode = focusMode;
        redraw();
    }

    /**
     * Example: with focus mode on and selected id 5, geofence 5 gets fill 0.3 and outline 1.0,
     * while geofence 7 gets fill 0.1 and outline 0.3.
     */
    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        redraw();
    }

    /**
     * Draws the geofence and frames the camera on its circle with the given padding in pixels.
     */
    public final void addGeofence(Activity activity, Geofence geofence, int padding, boolean animate) {
        // A geofence without a center is neither drawn nor framed, because both showItem and the
        // check below skip it.
        showItem(geofence);
        LatLong center = geofence.getCenter();
        if (center != null) {
            // Frames the whole circle from its radius and center, not just the center point.
            moveCamera(GeoBounds.INSTANCE.boundsAround(geofence.getRadius(), center.getLat(), center.getLon()), padding, animate);
        }
    }

    /**
     * Frames the camera on all drawn geofences. Does nothing when none is drawn.
     */
    public final void focusOverview(int padding, boolean animate) {
        LatLngBounds bounds = getBounds();
        if (bounds != null) {
            moveCamera(bounds, padding, animate);
        }
    }

    private final void moveCamera(LatLngBounds bounds, int padding, boolean animate) {
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        // animateCamera moves the camera smoothly; moveCamera jumps there at once.
        if (animate) {
            this.mapboxMap.animateCamera(update);
        } else {
            this.mapboxMap.moveCamera(update);
        }
    }

    // Rebuilds every feature, so the focused flag follows the current mode and selection.
    private final void redraw() {
        // The same list is cleared and refilled, so features of replaced geofences do not linger.
        ArrayList<Feature> features = getFeatures().get("GEOFENCE_SOURCE");
        if (features == null) {
            return;
        }
        features.clear();
        for (Geofence geofence : getItems()) {
            LatLong center = geofence.getCenter();
            Feature feature = Feature.fromGeometry(GeoBounds.INSTANCE.toPolygon(geofence.getRadius(), center.getLat(), center.getLon()));
            // componentId lets a clicked feature be matched back to its geofence id.
            feature.addNumberProperty("componentId", geofence.getId());
            boolean selected = this.selectedId != null && this.selectedId == geofence.getId();
            // Outside focus mode every geofence is focused; in focus mode only the selected one
            // is.
            feature.addBooleanProperty("focused", !this.focusMode || selected);
            features.add(feature);
        }
        // Before initSources has run the source is absent, and the rebuilt list is kept but not
        // shown.
        GeoJsonSource source = getSources().get("GEOFENCE_SOURCE");
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(features));
        }
    }
}
