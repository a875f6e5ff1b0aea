package app.milatra;

import android.content.Intent;
import android.os.Looper;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the bike tab's jobs: the app's start with a signed-in user and a bike opens
 * DashboardActivity, and the Lock item opens the bike tab, as a rider does.
 */
public final class BikeTab {
    private BikeTab() {
    }

    public static DashboardActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] dashboard = new Intent[1];
        waitFor(() -> (dashboard[0] = shadowOf(main).getNextStartedActivity()) != null);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, dashboard[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(activity, R.id.digitalLockItem);
        return activity;
    }

    public static void tap(DashboardActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
