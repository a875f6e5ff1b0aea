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
import app.databinding.DrivingReportBinding;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 45 (weekly driving-behaviour report): with a bike that rode about 6.8 km this week (a phone
 * ride on the back-end stand-in) and this week picked (as the week picker leaves it), the report
 * screen asks DrivingReportEffects for GET v2/bike/{id}/ride/stats and v2/bike/ride/stats by time of
 * day and by weekday, and its distance card shows the week's whole kilometres.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyDrivingReportTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void thisWeeksRideShowsInTheReport() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        RideRepository rides = new RideRepository();
        rides.registerLocation2(bike.getId(), new CTPhoneRide()).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.85f)).blockingAwait();
        rides.registerLocation2(bike.getId(), at(4.95f)).blockingAwait();
        rides.endRide2(bike.getId(), null, null).blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        DashboardActivity.Companion.setCachedDate(System.currentTimeMillis());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrivingBehaviourFragment screen = DrivingBehaviourFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        DrivingReportBinding binding = DataBindingUtil.getBinding(screen.getView());

        for (int i = 0; i < 100 && !AppStore.getStore().getState().getWeeklyReportState().getLoaded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppStore.getStore().getState().getWeeklyReportState().getUserReport().getTotalRides());
        assertEquals("6", binding.distanceCard.noteText.getText().toString());
    }

    private static CTPhoneRide at(float lon) {
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{lon, 52.37f})));
        return new CTPhoneRide(0, 0L, new Date(), "phone", tracker, null);
    }
}
