/*
 * Records a ride with the phone alone and checks the route drawn from it. The test logs in and
 * creates a bike without seeding any subscription. It opens the dashboard and gets the ride update
 * service, then feeds three fixes straight into RideTracker's location callback, waiting after
 * each until the server's location list holds it. It stops the ride and opens the details from the
 * summary card. It then waits for the map style's ride-line GeoJSON source to hold features and
 * expects one line with three coordinates.
 */
package app.geofence;

import backend.AppBackend;

import android.location.Location;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.LocationRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.SearchScreenBinding;
import app.ride.details.RideDetailsFragment;
import app.ride.tracking.RideTracker;
import app.ride.ui.RideSummaryFragment;

import com.google.android.gms.location.LocationResult;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;

/**
 * Job 40 (a ride on a map): a phone ride through three fixes, started on a frame-only bike's Ride tab
 * and stopped with its controls, ends in the ride summary; its ride card opens RideDetailsFragment,
 * which loads the ride's locations from the back-end stand-in and draws them with the app's
 * ride-line overlay as one line on the Mapbox map (the renderer stand-in keeps the map's state).
 */
@RunWith(RobolectricTestRunner.class)
public class RideLineOverlayTest {

    /**
     * The returned server is not kept, since this test never seeds server state directly.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void rideDetailsDrawTheRideAsOneLine() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Urban Lite", "359120020000017", "ACT-2D5R-7T4X").blockingFirst();
        DashboardActivity dashboard = DashboardStart.open();
        ServiceController<RideUpdateForegroundService> service = DashboardStart.rideService();
        // Each pair is latitude then longitude. Consecutive latitudes differ by 0.005, more than
        // the 0.001 tolerance of the wait below, so each wait matches only its own fix.
        for (double[] at : new double[][]{{52.370, 4.890}, {52.375, 4.900}, {52.380, 4.910}}) {
            Location fix = new Location("fused");
            fix.setLatitude(at[0]);
            fix.setLongitude(at[1]);
            // Reaching the callback through RideTracker's companion delivers each fix directly,
            // without a device location provider.
            RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix)));
            // The next registerloc carries it to the back end.
            DashboardStart.waitFor(() -> new LocationRepository().fetchLocations(bike.getId(), new Date(0), new Date(System.currentTimeMillis() + 60000))
                    .blockingFirst().stream().anyMatch(sent -> Math.abs(sent.getLat() - at[0]) < 0.001));
        }
        // The ride is stopped only after each fix is confirmed on the server, so all three are
        // among the locations the details screen later loads.
        DashboardStart.stopRide(dashboard, service);
        DashboardStart.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof RideSummaryFragment);
        SearchScreenBinding summary = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer).getView());
        // A non-null hint on the summary's search input is taken as the sign that the summary has
        // bound its data before the card is clicked.
        DashboardStart.waitFor(() -> summary.searchInput.getHint() != null);

        summary.secondCard.performClick();
        DashboardStart.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof RideDetailsFragment);
        RideDetailsFragment details = (RideDetailsFragment) dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        // Checks each stage in order: map, style, the RIDE_LINE_SOURCE source, then at least one
        // feature. Short-circuiting keeps every later call from running on a null.
        DashboardStart.waitFor(() -> details.getMapboxMap() != null && details.getMapboxMap().getStyle() != null
                && details.getMapboxMap().getStyle().getSource("RIDE_LINE_SOURCE") != null
                && !((GeoJsonSource) details.getMapboxMap().getStyle().getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null).isEmpty());

        List<Feature> lines = ((GeoJsonSource) details.getMapboxMap().getStyle().getSource("RIDE_LINE_SOURCE")).querySourceFeatures(null);
        assertEquals(1, lines.size());
        // Three coordinates, one per fix, show that the points were joined into a single
        // LineString.
        assertEquals(3, ((LineString) lines.get(0).geometry()).coordinates().size());
    }
}
