package app.dashboard;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ItemInfoBinding3;
import app.databinding.MapPanelBinding;
import app.history.ui.LocationHistoryFragment;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.services.paag.location.update.RideUpdateForegroundService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the jobs that start on the dashboard: the app's own start (its launcher activity,
 * MainActivity) for a signed-in user with a bike, followed to the DashboardActivity it opens, and
 * the dashboard's ways into the location history and the phone ride.
 */
public final class DashboardStart {

    private DashboardStart() {
    }

    public static DashboardActivity open() throws Exception {
        return open(null);
    }

    /** launch: the launcher's intent (null for the app icon's), e.g. one of the app's shortcuts. */
    public static DashboardActivity open(Intent launch) throws Exception {
        MainActivity main = (launch == null ? Robolectric.buildActivity(MainActivity.class) : Robolectric.buildActivity(MainActivity.class, launch)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle();
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dashboard;
    }

    /** Taps the dashboard's location map (shown once the bike's location arrives): the history screen. */
    public static LocationHistoryFragment openHistory(DashboardActivity dashboard) throws Exception {
        MapPanelBinding map = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.LocationCardFragment").getView());
        waitFor(() -> map.mapView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, map.mapView.getVisibility());
        map.mapView.performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof LocationHistoryFragment);
        return (LocationHistoryFragment) dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
    }

    /** The ride service the Ride tab's ride screen starts, run as the system would (created, then given its command). */
    public static ServiceController<RideUpdateForegroundService> rideService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] start = new Intent[1];
        waitFor(() -> (start[0] = shadowOf(app).getNextStartedService()) != null && RideUpdateForegroundService.class.getName().equals(start[0].getComponent().getClassName()));
        return Robolectric.buildService(RideUpdateForegroundService.class, start[0]).create().startCommand(0, 1);
    }

    /**
     * Stops the ride from the Ride tab's ride screen (its hold control, then stop; a ride with no
     * distance shows the distance card, whose second button ends it all the same), and hands the
     * service the stop it is sent.
     */
    public static void stopRide(DashboardActivity dashboard, ServiceController<RideUpdateForegroundService> service) throws Exception {
        Fragment ride = dashboard.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getChildFragmentManager().findFragmentById(R.id.rideContainer);
        ItemInfoBinding3 controls = DataBindingUtil.getBinding(ride.getView());
        if (controls.titleView.getVisibility() != View.VISIBLE) controls.subtitleView.performClick();
        controls.titleView.performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> controls.iconHolder.card.getVisibility() == View.VISIBLE || shadowOf(app).peekNextStartedService() != null);
        if (controls.iconHolder.card.getVisibility() == View.VISIBLE) controls.iconHolder.secondaryButton.performClick();
        Intent[] stop = new Intent[1];
        waitFor(() -> (stop[0] = shadowOf(app).getNextStartedService()) != null && "ACTION_STOP_FOREGROUND_SERVICE".equals(stop[0].getAction()));
        service.withIntent(stop[0]).startCommand(0, 2);
    }

    /** Runs the main looper (and the back end's answers) until done, for at most 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
