/*
 * Signs in and registers a bike, then checks that it is the only bike listed. It then creates a
 * geofence for that bike, raises its radius from 150 to 300 with a patch and checks that a fresh
 * fetch returns that one geofence with the new radius. Each call blocks on its first emission, so
 * the steps run in order.
 */
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;

import drarorio.facade.RestKit;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Registering a bike and keeping its geofences, through the app's repositories and RestKit against the
 * stand-in server, signed in as the seeded account.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeAndGeofenceTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A single server serves every test in the class.
        server = StartApp.startBackend();
    }

    @Test
    public void registeredBikeIsListedAndItsGeofenceKeepsAPatch() {
        // RestKit is configured only once per process, and a later test reuses the existing
        // instance rather than pointing it at a new url.
        if (RestKit.accessor.getInstance() == null) {
            RestKit.accessor.configure(RuntimeEnvironment.getApplication(), "privalio-android", "eu", server.url("bike"), false);
        }
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();

        BikeRepository bikes = new BikeRepository();
        Bike bike = bikes.createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        List<Bike> listed = bikes.fetchAllBikes2().blockingFirst();
        // This expects exactly one bike, so the account must hold no other bike before the test
        // runs.
        assertEquals(1, listed.size());
        assertEquals(bike.getId(), listed.get(0).getId());

        GeofenceRepository geofences = new GeofenceRepository();
        Geofence home = geofences.createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        // This changes the radius only locally; the fetch below checks that the patch stored it.
        home.setRadius(300);
        geofences.patchGeofence2(home).blockingFirst();
        List<Geofence> kept = geofences.fetchAllGeofences2(bike.getId()).blockingFirst();
        assertEquals(1, kept.size());
        assertEquals("Home", kept.get(0).getName());
        assertEquals(300, kept.get(0).getRadius());
    }
}
