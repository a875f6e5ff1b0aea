package app.ride.ui;

import backend.AppBackend;

import android.app.Notification;
import android.location.Location;


import app.api.BikeRepository;
import app.api.LocationRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.ride.tracking.RideTracker;

import com.google.android.gms.location.LocationResult;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 41 (phone-as-GPS ride): the app starts a frame-only bike's dashboard on its Ride tab, whose ride
 * screen (PaagRideFragment) starts RideUpdateForegroundService; the service posts its foreground
 * ride notification and starts RideTracker, whose registerloc opens a phone ride at the back-end stand-in; a fix is fed to the
 * LocationCallback the service hands the tracker (Fused delivery cannot run here) and goes to the back
 * end with the next registerloc as the bike's location; the ride screen's hold and stop controls
 * send the service its stop action, which makes the tracker end the ride (endride), which the back
 * end then holds as finished and the tracker publishes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRideTrackingTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void rideIsTrackedUnderANotificationAndEnded() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Urban Lite", "359120020000017", "ACT-2D5R-7T4X").blockingFirst();
        DashboardActivity dashboard = DashboardStart.open();
        ServiceController<RideUpdateForegroundService> service = DashboardStart.rideService();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("rideTrackingChannel", notification.getChannelId());
        assertTrue(RideUpdateForegroundService.Companion.isTracking());

        // The next registerloc, 15 s after the first one's answer, carries the fix.
        LocationRepository locations = new LocationRepository();
        RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix(52.370, 4.890))));
        DashboardStart.waitFor(() -> !sent(locations, bike).isEmpty());
        RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix(52.380, 4.900))));
        DashboardStart.waitFor(() -> sent(locations, bike).stream().anyMatch(l -> l.getLat() > 52.375));
        DashboardStart.stopRide(dashboard, service);
        RideTracker tracker = RideTracker.Companion.getInstance(dashboard);
        DashboardStart.waitFor(() -> tracker.getRideSubject().getValue() != null);

        Ride ended = tracker.getRideSubject().getValue();
        assertNotNull(ended);
        Ride kept = new RideRepository2().fetchRide(ended.getId()).blockingFirst();
        assertEquals(bike.getId(), kept.getBikeId());
        assertNotNull(kept.getEndDate());
        assertEquals(52.37, sent(locations, bike).get(0).getLat(), 0.001);
        assertTrue(!RideUpdateForegroundService.Companion.isTracking());
    }

    private static Location fix(double lat, double lon) {
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        return fix;
    }

    private static List<com.privalio.drarorio.sdk.data.Location> sent(LocationRepository locations, Bike bike) {
        return locations.fetchLocations(bike.getId(), new Date(0), new Date(System.currentTimeMillis() + 60000)).blockingFirst();
    }
}
