package app.battery.statistics;

import backend.AppBackend;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BatteryStatusBinding;
import app.databinding.TextPairBinding3;
import app.milatra.BikeTab;

import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBleDevice;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.DeviceMetric;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 46 (battery statistics): with a bike whose battery read 80 % and then 15 % today (readings the
 * phone sent to the back-end stand-in), the bike tab's battery row shows the bike state's 15 % that
 * BikeDetailsPresenter pushes; a tap opens the battery statistics screen, whose presenter has
 * BatteryMiddleware load GET /bike/{id}/battery for the last 24 hours, and the chart shows one bar
 * per reading, the low one in its own colour.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryChartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void batteryRowOpensTodaysReadingsAsBars() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new RideRepository().registerLocation2(bike.getId(), reading(80)).blockingAwait();
        new RideRepository().registerLocation2(bike.getId(), reading(15)).blockingAwait();
        DashboardActivity activity = BikeTab.open();
        TextPairBinding3 row = DataBindingUtil.getBinding(activity.findViewById(R.id.batteryRow));
        BikeTab.waitFor(() -> row.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("15%", row.subtitleView.getText().toString());

        BikeTab.tap(activity, R.id.batteryRow);
        BatteryStatusBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        BikeTab.waitFor(() -> binding.batteryChart.getData() != null);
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
