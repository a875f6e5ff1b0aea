package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;

import backend.BackendServer;

import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the tests that enter from the app's start: the seeded rider signed in with a connected bike
 * (the back end's own records), then the launcher, followed to the screen it opens.
 */
public final class SignedInStart {
    private SignedInStart() {
    }

    /** Signs the seeded rider in and registers a bike with a connectivity subscription. */
    public static Bike riderWithBike(BackendServer server) {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        return bike;
    }

    /** Starts the launcher activity and returns the activity it ends on. */
    public static Activity launch() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return settle(Robolectric.buildActivity(activityClass(launch), launch).setup().get());
    }

    /** Lets the app's work settle (about 3 s), following an activity it starts. */
    public static Activity settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                activity = Robolectric.buildActivity(activityClass(started), started).setup().get();
                i = 0;
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
