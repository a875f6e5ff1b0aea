/*
 * Runs the day location-history map end to end under Robolectric. The test signs in, creates a
 * bike, posts three phone fixes and a geofence to the local back end, and gives the bike a
 * connectivity subscription. It then opens the dashboard and the history screen. Before any filter
 * is applied, the map holds one bike point at the last fix. After the welcome page's button, the
 * first two filter rows are ticked and applied, and the test waits for the route source to fill.
 * Every wait goes through DashboardStart.waitFor, because the loads and map updates finish
 * asynchronously.
 */
package app.history.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.os.SystemClock;

import androidx.databinding.DataBindingUtil;



import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.CheckboxRowBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.RecyclerCardBinding;
import app.fragments.HistoryFragment;
import app.fragments.WelcomePagesFragment;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 36 (day location history map): on the dashboard of a connected bike with today's phone fixes
 * and a geofence at the back-end stand-in, a tap on the location map opens the history map; past its
 * welcome pages, the route and geofence filters ticked and applied dispatch a FilterQuery, which makes FilteredSearchMiddleware load
 * GET bike/{id}/location and bike/{id}/geofence, and AlertFilterPresenter draws the day's route as
 * one line and the geofence on the Mapbox map.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryRouteTest {

    /**
     * Set once for the whole class in startBackend; the test uses it only to give the bike a
     * subscription.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void todaysFixesAndGeofenceAreDrawn() throws Exception {
        // The device's clock (Robolectric's starts in 1970) reads the day of the back end's fixes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // Each pair is longitude then latitude, the order TrackerGeo receives them in; the third
        // fix, latitude 52.380, is the one the bike point later shows.
        for (float[] fix : new float[][]{{4.890f, 52.370f}, {4.900f, 52.375f}, {4.910f, 52.380f}}) {
            Tracker tracker = new Tracker(null, null, null, null);
            tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{fix[0], fix[1]})));
            // The long passed here is the same number as the bike's second createBike2 argument.
            new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, tracker, null)).blockingAwait();
        }
        // LatLong takes latitude first, the reverse of the fix arrays, so this centre sits near
        // the middle fix; 150 is the radius argument.
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        // A connectivity subscription starting at time zero with no end.
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity activity = DashboardStart.open();
        LocationHistoryFragment history = DashboardStart.openHistory(activity);
        // The welcome pages must be showing before the map sources are read and before their
        // button is pressed.
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.animated_screen) instanceof WelcomePagesFragment);
        List<Feature> bikePoint = ((GeoJsonSource) history.getMapboxMap().getStyle().getSource("BIKE_LOCATION_SOURCE")).querySourceFeatures(null);
        assertEquals(1, bikePoint.size());
        // With three fixes sent, the single bike point carries the last one, so its latitude is
        // 52.380, within 0.001.
        assertEquals(52.380, ((Point) bikePoint.get(0).geometry()).latitude(), 0.001);
        DataBindingUtil.<IndicatorPagerBinding>getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.animated_screen).getView()).button.performClick();
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.welcome_pages_fl) instanceof HistoryFragment);
        RecyclerCardBinding filters = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.welcome_pages_fl).getView());
        // Only the first two adapter rows are set; performClick toggles a checkbox, so it is
        // called only on unticked rows to avoid unticking a row that starts checked.
        for (int position = 0; position < 2; position++) {
            CheckboxRowBinding row = DataBindingUtil.getBinding(filters.recyclerView.findViewHolderForAdapterPosition(position).itemView);
            if (!row.checkBox.isChecked()) row.checkBox.performClick();
        }
        filters.actionButton.performClick();
        Style style = history.getMapboxMap().getStyle();
        // The route source stays empty until the filter query's loads return, so the test polls
        // until it has a feature.
        DashboardStart.waitFor(() -> !((GeoJsonSource) style.getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null).isEmpty());

        List<Feature> route = ((GeoJsonSource) style.getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null);
        assertEquals(1, route.size());
        // All three fixes form one LineString of three coordinates rather than separate points.
        assertEquals(3, ((LineString) route.get(0).geometry()).coordinates().size());
        assertEquals(1, ((GeoJsonSource) style.getSource("GEOFENCE_SOURCE")).querySourceFeatures(null).size());
    }
}
