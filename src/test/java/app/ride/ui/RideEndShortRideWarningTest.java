package app.ride.ui;

import backend.AppBackend;

import android.location.Location;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.api.BikeRepository;
import app.api.LocationRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.FragmentDetailsBinding;
import app.ride.tracking.RideTracker;

import com.google.android.gms.location.LocationResult;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 42 (end of ride → warning): a phone ride on a frame-only bike's Ride tab that stays at its
 * one fix is stopped with its controls; with no distance the ride screen shows its distance card,
 * whose second button ends the ride anyway (RideLoadingFragment in fl_wrapper, handing over to
 * RideEndFragment, while RideTracker ends the ride: POST .../ride/phone/endride). The ride came back
 * under 100 m, so RideEndFragment takes itself off fl_wrapper and opens RideWarningFragment as a
 * level instead of the summary, and the warning loads that ride and shows its short-ride form; its
 * Continue opens the ride's summary.
 */
@RunWith(RobolectricTestRunner.class)
public class RideEndShortRideWarningTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void shortEndedRideOpensTheWarning() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Urban Lite", "359120020000017", "ACT-2D5R-7T4X").blockingFirst();
        DashboardActivity dashboard = DashboardStart.open();
        ServiceController<RideUpdateForegroundService> service = DashboardStart.rideService();
        Location fix = new Location("fused");
        fix.setLatitude(52.370);
        fix.setLongitude(4.890);
        RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix)));
        // The next registerloc carries it to the back end.
        DashboardStart.waitFor(() -> !new LocationRepository().fetchLocations(bike.getId(), new Date(0), new Date(System.currentTimeMillis() + 60000)).blockingFirst().isEmpty());
        DashboardStart.stopRide(dashboard, service);
        FragmentManager fragments = dashboard.getSupportFragmentManager();
        DashboardStart.waitFor(() -> fragments.findFragmentById(app.R.id.appContainer) instanceof RideWarningFragment);

        assertTrue(fragments.findFragmentById(app.R.id.appContainer) instanceof RideWarningFragment);
        assertNull(fragments.findFragmentById(app.R.id.fl_wrapper));
        FragmentDetailsBinding warning = DataBindingUtil.getBinding(fragments.findFragmentById(app.R.id.appContainer).getView());
        DashboardStart.waitFor(() -> warning.textSix.getVisibility() == View.GONE);
        assertEquals(View.GONE, warning.textSix.getVisibility());
        assertEquals(View.GONE, warning.textFive.getVisibility());
        assertEquals("Continue", warning.textTwo.getText().toString());
        warning.textTwo.performClick();
        DashboardStart.waitFor(() -> fragments.findFragmentById(app.R.id.floater_card) instanceof RideSummaryFragment);
        assertTrue(fragments.findFragmentById(app.R.id.floater_card) instanceof RideSummaryFragment);
    }
}
