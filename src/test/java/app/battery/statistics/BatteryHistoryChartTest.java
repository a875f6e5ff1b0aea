package app.battery.statistics;

import backend.AppBackend;

import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BatteryStatusBinding;
import app.level.LevelLayoutHelper;

import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBleDevice;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.DeviceMetric;

import java.time.Duration;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 46 (battery statistics): with a bike whose battery read 80 % and then 15 % today (readings the
 * phone sent to the back-end stand-in), the battery statistics screen subscribes its presenter to
 * the store, BatteryMiddleware loads GET /bike/{id}/battery for the last 24 hours, and the chart
 * shows one bar per reading, the low one in its own colour.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryChartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void todaysReadingsBecomeBars() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new RideRepository().registerLocation2(bike.getId(), reading(80)).blockingAwait();
        new RideRepository().registerLocation2(bike.getId(), reading(15)).blockingAwait();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LevelLayoutHelper.Companion.showLevel(activity, BatteryStatisticsFragment.FACTORY.create(), "battery_statistics", null, R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idle();
        BatteryStatusBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());

        for (int i = 0; i < 100 && binding.batteryChart.getData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BarDataSet bars = (BarDataSet) binding.batteryChart.getData().getDataSets().get(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(80f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(15f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(ContextCompat.getColor(activity, 2131099702), bars.getColor(1));
    }

    private static CTPhoneRide reading(int percentage) {
        DeviceMetric metric = new DeviceMetric(null, null, null, null, null, percentage, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
        return new CTPhoneRide(0, 0L, new Date(), "phone", null, new CTBleDevice(null, metric));
    }
}
