package app.ride.ui;

import backend.AppBackend;

import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.LocationRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.ride.tracking.RideTracker;

import com.google.android.gms.location.LocationResult;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 41 (phone-as-GPS ride): PaagRideFragment, with the bike in the app's store, starts
 * RideUpdateForegroundService; the service posts its foreground ride notification and starts
 * RideTracker, whose registerloc opens a phone ride at the back-end stand-in; a fix is fed to the
 * LocationCallback the service hands the tracker (Fused delivery cannot run here) and goes to the back
 * end with the next registerloc as the bike's location, and the service's
 * stop action (the one PaagRideFragment sends) makes the tracker end the ride (endride), which the
 * back end then holds as finished and the tracker publishes.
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
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(app.R.id.appContainer, PaagRideFragment.Companion.newInstance()).commitNow();

        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("ACTION_START_FOREGROUND_SERVICE", start.getAction());
        ServiceController<RideUpdateForegroundService> service = Robolectric.buildService(RideUpdateForegroundService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("rideTrackingChannel", notification.getChannelId());
        assertTrue(RideUpdateForegroundService.Companion.isTracking());

        Location fix = new Location("fused");
        fix.setLatitude(52.370);
        fix.setLongitude(4.890);
        RideTracker.Companion.getLocationCallback().onLocationResult(LocationResult.create(Arrays.asList(fix)));
        // The next registerloc, 15 s after the first one's answer, carries the fix.
        LocationRepository locations = new LocationRepository();
        for (int i = 0; i < 200 && sent(locations, bike).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        service.withIntent(new Intent(activity, RideUpdateForegroundService.class).setAction("ACTION_STOP_FOREGROUND_SERVICE")).startCommand(0, 2);
        RideTracker tracker = RideTracker.Companion.getInstance(activity);
        for (int i = 0; i < 100 && tracker.getRideSubject().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Ride ended = tracker.getRideSubject().getValue();
        assertNotNull(ended);
        Ride kept = new RideRepository2().fetchRide(ended.getId()).blockingFirst();
        assertEquals(bike.getId(), kept.getBikeId());
        assertNotNull(kept.getEndDate());
        assertEquals(52.37, sent(locations, bike).get(0).getLat(), 0.001);
        assertTrue(!RideUpdateForegroundService.Companion.isTracking());
    }

    private static List<com.privalio.drarorio.sdk.data.Location> sent(LocationRepository locations, Bike bike) {
        return locations.fetchLocations(bike.getId(), new Date(0), new Date(System.currentTimeMillis() + 60000)).blockingFirst();
    }
}
