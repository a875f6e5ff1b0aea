package app.ride.ui;

import backend.AppBackend;

import android.location.Location;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.LocationRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.SearchScreenBinding;
import app.ride.tracking.RideTracker;

import com.google.android.gms.location.LocationResult;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;

/**
 * Job 42 (ride summary / rename): a phone ride of over 100 m, started on a frame-only bike's Ride tab
 * and stopped with its controls, ends in the ride summary (RideEndFragment opens it as the first
 * commit does), which loads the ride through RideViewModel and offers its readable ride_name_* name; a
 * new name typed there is sent on closing (PATCH v2/bike/{id}/ride/{rideId}) and kept by the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class RideSummaryRenameTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void typedNameIsPatchedOnClose() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Urban Lite", "359120020000017", "ACT-2D5R-7T4X").blockingFirst();
        DashboardActivity dashboard = DashboardStart.open();
        ServiceController<RideUpdateForegroundService> service = DashboardStart.rideService();
        for (double[] at : new double[][]{{52.370, 4.890}, {52.380, 4.900}}) {
            Location fix = new Location("fused");
            fix.setLatitude(at[0]);
            fix.setLongitude(at[1]);
            RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix)));
            // The next registerloc carries it to the back end.
            DashboardStart.waitFor(() -> new LocationRepository().fetchLocations(bike.getId(), new Date(0), new Date(System.currentTimeMillis() + 60000))
                    .blockingFirst().stream().anyMatch(sent -> Math.abs(sent.getLat() - at[0]) < 0.001));
        }
        DashboardStart.stopRide(dashboard, service);
        DashboardStart.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof RideSummaryFragment);
        RideSummaryFragment summary = (RideSummaryFragment) dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        Ride ride = RideTracker.Companion.getInstance(dashboard).getRideSubject().getValue();
        String named = new RideRepository2().buildRideName(ride);
        SearchScreenBinding binding = DataBindingUtil.getBinding(summary.getView());
        DashboardStart.waitFor(() -> binding.searchInput.getHint() != null);
        assertEquals(dashboard.getString(dashboard.getResources().getIdentifier(named, "string", dashboard.getPackageName())), binding.searchInput.getHint().toString());

        binding.searchInput.setText("Commute home");
        binding.levelTwoHeader.closeButton.performClick();
        DashboardStart.waitFor(() -> "Commute home".equals(new RideRepository2().fetchRide(ride.getId()).blockingFirst().getName()));
        assertEquals("Commute home", new RideRepository2().fetchRide(ride.getId()).blockingFirst().getName());
    }
}
