package app.ride.ui;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.databinding.SearchScreenBinding;
import app.level.LevelLayoutHelper;
import app.rides.DashboardScreen;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;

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
 * Job 42 (ride summary / rename): the ride summary, opened as a level for a ride the back-end
 * stand-in holds, with the bike in the app's store, loads the ride through RideViewModel; a new name
 * typed there is sent on closing (PATCH v2/bike/{id}/ride/{rideId}) and kept by the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class RideSummaryRenameTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void typedNameIsPatchedOnClose() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        long start = System.currentTimeMillis() - 3600000L;
        Ride ride = new RideRepository2().createRide2(bike.getId(), new Date(start), new Date(start + 1800000L), "Morning ride", "phone").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RideSummaryFragment summary = RideSummaryFragment.Companion.newInstance(ride.getId(), DashboardScreen.RideDashBoard, true);
        LevelLayoutHelper.Companion.showLevel(activity, summary, "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SearchScreenBinding binding = DataBindingUtil.getBinding(summary.getView());
        for (int i = 0; i < 100 && !"Morning ride".equals(binding.searchInput.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Morning ride", binding.searchInput.getText().toString());

        binding.searchInput.setText("Commute home");
        binding.levelTwoHeader.closeButton.performClick();
        String kept = null;
        for (int i = 0; i < 100 && !"Commute home".equals(kept); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            kept = new RideRepository2().fetchRide(ride.getId()).blockingFirst().getName();
        }
        assertEquals("Commute home", kept);
    }
}
