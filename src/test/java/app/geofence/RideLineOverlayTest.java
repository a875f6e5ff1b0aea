package app.geofence;

import android.app.Activity;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.drarorio.sdk.data.Location;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40 (a ride on a map): the app's ride-line overlay draws a ride's locations on a map from a
 * layout, through Mapbox's MapView and style (the renderer stand-in keeps the map's state), and the
 * camera fits the ride's bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class RideLineOverlayTest {

    @Test
    public void rideLocationsBecomeOneLineAndTheCameraFitsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(app.R.layout.item_range_map);
        MapView mapView = activity.getWindow().getDecorView().findViewWithTag("binding_1");
        mapView.onCreate(null);
        mapView.onStart();
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        Style[] style = new Style[1];
        map[0].setStyle(new Style.Builder().fromJson("{\"version\":8,\"sources\":{},\"layers\":[]}"), loaded -> style[0] = loaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(style[0]);

        RideLineOverlay overlay = new RideLineOverlay(style[0], activity);
        assertNull(overlay.getBounds2());
        List<Location> ride = Arrays.asList(
                new Location("1", 52.370, 4.890, new Date(0), 12, 7, true),
                new Location("2", 52.375, 4.900, new Date(60000), 18, 7, true),
                new Location("3", 52.380, 4.910, new Date(120000), 15, 7, true));
        overlay.showItems(ride, true);

        List<Feature> lines = ((GeoJsonSource) style[0].getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null);
        assertEquals(1, lines.size());
        assertEquals(3, ((LineString) lines.get(0).geometry()).coordinates().size());
        assertNotNull(style[0].getLayer(style[0].getLayers().get(0).getId()));

        LatLngBounds bounds = overlay.getBounds2();
        assertEquals(52.380, bounds.getLatNorth(), 1e-9);
        assertEquals(4.890, bounds.getLonWest(), 1e-9);
        map[0].moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        assertEquals(52.375, map[0].getCameraPosition().target.getLatitude(), 1e-3);
        assertEquals(4.900, map[0].getCameraPosition().target.getLongitude(), 1e-3);
    }
}
