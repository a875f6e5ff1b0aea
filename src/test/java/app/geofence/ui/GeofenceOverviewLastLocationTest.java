/*
 * Checks the life cycle of the last-location service driven by the geofence overview, with the
 * fused location provider replaced through a Robolectric shadow. The shadow hands out a proxy
 * client that returns one fixed last location and records each request, registered callback and
 * removed callback in static lists read by the test. The test grants location permissions, opens
 * the dashboard through the geofencing shortcut intent, waits for the start intent of
 * LastLocationService and runs the service by hand. It then checks the notification channel, the
 * map camera, the stop intent and stopSelf. Last, it feeds a fix to the recorded callback to see
 * that callback removed.
 */
package app.geofence.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.location.Location;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.privalio.services.lastlocation.LastLocationService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 70 (last-location foreground service): the launcher's geofencing shortcut opens the dashboard
 * of a connected bike without geofences and, on it, the geofence overview, which, with location
 * granted, starts LastLocationService through LastLocationController; the service posts its
 * foreground notification and asks the fused provider (the device service, played here by a client
 * that knows one last location and records the callbacks) for high-accuracy updates and the last
 * location; that location moves the overview's map and the overview stops the service; a fix handed to
 * the service's own LocationCallback removes its updates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeofenceOverviewLastLocationTest.DeviceFusedProvider.class)
public class GeofenceOverviewLastLocationTest {

    /**
     * These lists are static so the shadow's static method can fill them. Nothing clears them, so
     * the indices read by the test count every call made in this JVM since class load.
     */
    static final List<LocationRequest> requests = new ArrayList<>();
    static final List<LocationCallback> registered = new ArrayList<>();
    static final List<LocationCallback> removed = new ArrayList<>();
    /**
     * Also the value that getLastLocation resolves to; its coordinates are set at the start of the
     * test, before anything can ask for it.
     */
    static final Location lastKnown = new Location("fused");

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void lastLocationMovesTheMapAndEndsTheService() throws Exception {
        // Latitude 52.370 is what the camera target is later compared against, within 0.001.
        lastKnown.setLatitude(52.370);
        lastKnown.setLongitude(4.890);
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the dashboard opens, since the overview starts the service only with
        // location granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launcher's geofencing shortcut, as ConnectivityHelper publishes it.
        Intent shortcut = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("SHORTCUT_ENABLED", true).putExtra("SHORTCUT", app.getString(R.string.geofencing));
        DashboardActivity dashboard = DashboardStart.open(shortcut);
        Intent[] started = new Intent[1];
        // getNextStartedService consumes recorded intents one at a time, so any earlier intents
        // are skipped until the LastLocationService one appears. The one-element array carries the
        // match out of the lambda, which cannot assign a local variable.
        DashboardStart.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null && started[0].getComponent().getClassName().equals(LastLocationService.class.getName()));
        Intent start = started[0];
        GeofenceOverviewFragment overview = (GeofenceOverviewFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.appContainer);

        assertEquals("ACTION_START_LAST_LOCATION_SERVICE", start.getAction());
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and given onCreate and onStartCommand with start id 1.
        ServiceController<LastLocationService> service = Robolectric.buildService(LastLocationService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("com.privalio.services.lastlocation.LastLocationNotification", notification.getChannelId());
        // One second of looper time lets work posted from the last-location result run before the
        // camera target is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(52.37, overview.getMapboxMap().getCameraPosition().target.getLatitude(), 0.001);
        // The next recorded start intent after the start request is expected to be the overview's
        // stop request.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_LAST_LOCATION_SERVICE", stop.getAction());
        // Delivered to the same service instance with start id 2, after which the service is
        // expected to have stopped itself.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Index 0 is the first update request the proxy recorded.
        assertEquals(LocationRequest.PRIORITY_HIGH_ACCURACY, requests.get(0).getPriority());
        // The callback that the service registered is handed a fix and must then show up first
        // among the removed callbacks.
        registered.get(0).onLocationResult(LocationResult.create(Arrays.asList(lastKnown)));
        assertEquals(registered.get(0), removed.get(0));
    }

    /** The device's fused location provider: knows one last location, records the callbacks. */
    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class DeviceFusedProvider {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // The dynamic proxy implements every client method. Any call not matched below, and
            // requestLocationUpdates too, falls through to a completed Task with a null result.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(), new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                if (method.getName().equals("getLastLocation")) return Tasks.forResult(lastKnown);
                if (method.getName().equals("requestLocationUpdates")) {
                    requests.add((LocationRequest) args[0]);
                    registered.add((LocationCallback) args[1]);
                }
                // removeLocationUpdates takes the callback as its first argument, so args[0] is
                // recorded.
                if (method.getName().equals("removeLocationUpdates")) removed.add((LocationCallback) args[0]);
                return Tasks.forResult(null);
            });
        }
    }
}
