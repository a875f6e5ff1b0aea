package app.health;

import backend.AppBackend;
import backend.BackendServer;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.SignedInStart;
import app.actions.AppStore;
import app.api.RideRepository;
import app.databinding.DrivingReportBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.WeeklyReportBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.Date;

import org.joda.time.DateTimeUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 45 (weekly driving-behaviour report): signed in with a connected bike that rode about 6.8 km
 * (a phone ride on the back-end stand-in), a week later the Statistics tab's report button is
 * enabled once the bike's rides list is loaded, and opens the report on the last whole week;
 * DrivingReportEffects asks GET v2/bike/{id}/ride/stats and v2/bike/ride/stats for that week, so
 * the report counts the ride and its distance card shows the whole kilometres; the header's back
 * button closes the report.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyDrivingReportTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void theReportButtonOpensTheWeeksRideStats() throws Exception {
        Bike bike = SignedInStart.riderWithBike(server);
        RideRepository rides = new RideRepository();
        rides.registerLocation2(bike.getId(), new CTPhoneRide()).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.85f)).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.95f)).blockingAwait();
        rides.endRide2(bike.getId(), null, null).blockingFirst();
        // A week later: the report opens on the last whole week, the one the ride was in.
        DateTimeUtils.setCurrentMillisOffset(7 * 86400000L);
        AppBackend.publishFeatures("{\"health_dashboard\":{\"chart_calories\":true,\"chart_distance\":true}}");
        DashboardActivity activity = (DashboardActivity) SignedInStart.launch();
        activity.findViewById(R.id.healthStatisticsItem).performClick();
        SignedInStart.settle(activity);

        Fragment statistics = activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        RecyclerView list = DataBindingUtil.<RecyclerListBinding2>getBinding(statistics.getView()).recyclerView;
        WeeklyReportBinding report = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(report.reportButton.isEnabled());
        report.reportButton.performClick();
        SignedInStart.settle(activity);

        DrivingBehaviourFragment screen = (DrivingBehaviourFragment) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        DrivingReportBinding binding = DataBindingUtil.getBinding(screen.getView());
        assertEquals(1, AppStore.getStore().getState().getWeeklyReportState().getUserReport().getTotalRides());
        assertEquals("6", binding.distanceCard.noteText.getText().toString());
        // The header's back button leaves the report for the Statistics tab.
        binding.toggleRow.closeButton.performClick();
        SignedInStart.settle(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer) == null);
    }

    private static CTPhoneRide at(float lon) {
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{lon, 52.37f})));
        return new CTPhoneRide(0, 0L, new Date(), "phone", tracker, null);
    }
}
