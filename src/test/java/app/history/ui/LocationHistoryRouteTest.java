package app.history.ui;

import backend.AppBackend;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.action.BikeUpdatedAction;
import app.action.FilterQuery;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.level.LevelLayoutHelper;
import app.map.MapLayerType;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36 (day location history map): the history map, opened as a level the way the dashboard's
 * location card does, with the bike in the app's store and today's phone fixes and a geofence at the
 * back-end stand-in; a FilterQuery for route and geofences makes FilteredSearchMiddleware load
 * GET bike/{id}/location and bike/{id}/geofence, and AlertFilterPresenter draws the day's route as
 * one line and the geofence on the Mapbox map.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryRouteTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void todaysFixesAndGeofenceAreDrawn() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        for (float[] fix : new float[][]{{4.890f, 52.370f}, {4.900f, 52.375f}, {4.910f, 52.380f}}) {
            Tracker tracker = new Tracker(null, null, null, null);
            tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{fix[0], fix[1]})));
            new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, tracker, null)).blockingAwait();
        }
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("hasSeenLocationWelcomePages", true).apply();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LocationHistoryFragment history = LocationHistoryFragment.Companion.newInstance(false, false);
        LevelLayoutHelper.Companion.showLevel(activity, history, "com.privalio.component.history.fragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStore.getStore().dispatch(new FilterQuery(Arrays.asList(MapLayerType.ROUTE, MapLayerType.GEOFENCE), bike.getId(), new Date()));
        Style style = history.getMapboxMap().getStyle();
        for (int i = 0; i < 100 && ((GeoJsonSource) style.getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Feature> route = ((GeoJsonSource) style.getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null);
        assertEquals(1, route.size());
        assertEquals(3, ((LineString) route.get(0).geometry()).coordinates().size());
        assertEquals(1, ((GeoJsonSource) style.getSource("GEOFENCE_SOURCE")).querySourceFeatures(null).size());
    }
}
