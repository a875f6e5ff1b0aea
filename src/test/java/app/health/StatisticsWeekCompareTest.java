package app.health;

import backend.AppBackend;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeChartBinding;
import app.state.ChartDetailState;
import app.state.Period2;

import com.github.mikephil.charting.data.BarDataSet;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 44 (compare statistics by week, month or year): with a bike that rode today (a phone ride on the
 * back-end stand-in), the statistics chart screen opens on the month; picking the week makes
 * StatisticsMiddleware GET bike/{id}/stats?type=day&from&till for the previous, current and next week,
 * and the chart shows their daily bars, seven for this week, with today's calories on today's bar only.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsWeekCompareTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void pickingTheWeekShowsItsDailyBars() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        RideRepository rides = new RideRepository();
        rides.registerLocation2(bike.getId(), new CTPhoneRide()).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.85f)).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.95f)).blockingAwait();
        rides.endRide2(bike.getId(), null, null).blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StatisticsBarChartFragment screen = StatisticsBarChartFragment.Companion.newInstance("Calories");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        BikeChartBinding binding = DataBindingUtil.getBinding(screen.getView());

        screen.onCheckedChanged(binding.optionGroup, 2131363590);
        for (int i = 0; i < 100 && !(AppStore.getStore().getState().getChartDetailState().getLoaded()
                && AppStore.getStore().getState().getChartDetailState().getInterval() == Period2.WEEK); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ChartDetailState week = AppStore.getStore().getState().getChartDetailState();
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
    }

    private static CTPhoneRide at(float lon) {
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{lon, 52.37f})));
        return new CTPhoneRide(0, 0L, new Date(), "phone", tracker, null);
    }
}
