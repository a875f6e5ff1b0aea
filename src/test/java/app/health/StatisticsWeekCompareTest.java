package app.health;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.SignedInStart;
import app.actions.AppStore;
import app.api.RideRepository;
import app.databinding.BikeChartBinding;
import app.databinding.RecyclerListBinding2;
import app.state.ChartDetailState;
import app.state.Period2;

import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 44 (compare statistics by week, month or year): with a bike that rode today (a phone ride on the
 * back-end stand-in), the Calories row of the Statistics tab opens its chart on the month; its Week
 * button (in the interval group, by its pinned id) makes
 * StatisticsMiddleware GET bike/{id}/stats?type=day&from&till for the previous, current and next week,
 * and the chart shows their daily bars, seven for this week, with today's calories on today's bar only
 * and today's bar, the largest, at full height (100) on the scaled main chart.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsWeekCompareTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void pickingTheWeekShowsItsDailyBars() throws Exception {
        Bike bike = SignedInStart.riderWithBike(server);
        RideRepository rides = new RideRepository();
        rides.registerLocation2(bike.getId(), new CTPhoneRide()).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.85f)).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.95f)).blockingAwait();
        rides.endRide2(bike.getId(), null, null).blockingFirst();
        AppBackend.publishFeatures("{\"health_dashboard\":{\"chart_calories\":true}}");
        DashboardActivity activity = (DashboardActivity) SignedInStart.launch();
        activity.findViewById(R.id.healthStatisticsItem).performClick();
        SignedInStart.settle(activity);
        RecyclerView list = DataBindingUtil.<RecyclerListBinding2>getBinding(
                activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView()).recyclerView;
        list.getChildAt(1).performClick();
        SignedInStart.settle(activity);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        assertTrue(screen instanceof StatisticsBarChartFragment);
        BikeChartBinding binding = DataBindingUtil.getBinding(screen.getView());

        binding.weeklyOption.performClick();
        for (int i = 0; i < 100 && !(AppStore.getStore().getState().getChartDetailState().getLoaded()
                && AppStore.getStore().getState().getChartDetailState().getInterval() == Period2.WEEK); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ChartDetailState week = AppStore.getStore().getState().getChartDetailState();
        assertEquals(Period2.WEEK, week.getInterval());
        assertEquals(7, week.getCurrentIntervalData().size());
        BarDataSet bars = (BarDataSet) binding.secondChart.getData().getDataSets().get(0);
        assertEquals(week.getPreBars().size() + 7 + week.getPostBars().size(), bars.getEntryCount());
        int today = week.getPreBars().size() + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        float total = 0;
        for (int i = 0; i < bars.getEntryCount(); i++) {
            total += bars.getEntryForIndex(i).getY();
        }
        assertTrue(bars.getEntryForIndex(today).getY() > 0);
        assertEquals(bars.getEntryForIndex(today).getY(), total, 0f);
        assertEquals(100f, ((BarDataSet) binding.barChart.getData().getDataSets().get(0)).getEntryForIndex(today).getY(), 0f);
    }

    private static CTPhoneRide at(float lon) {
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{lon, 52.37f})));
        return new CTPhoneRide(0, 0L, new Date(), "phone", tracker, null);
    }
}
