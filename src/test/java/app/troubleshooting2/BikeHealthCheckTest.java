package app.troubleshooting2;

import backend.AppBackend;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ProfileCardBinding;
import app.troubleshooting3.TroubleshootingManager;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import troubleshooting.model.TroubleshootingCategory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 64 (troubleshooting, bike step): TroubleshootingManager's bike check loads GET bike/{id}/health
 * for the selected bike from the back-end stand-in (one fresh fix, no battery readings) and its Bike
 * card, TroubleshootingIssuesFragment fed by the manager's status and item streams as the overview
 * feeds it, shows "Issues found" and one row per health entry, values translated by
 * TroubleshootingItemMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeHealthCheckTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void bikeHealthEntriesFillTheBikeCard() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.8967f, 52.3757f})));
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, new Date(), "phone", tracker, null)).blockingAwait();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeState().getBike() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TroubleshootingIssuesFragment card = TroubleshootingIssuesFragment.Companion.newInstance("Bike", "Bike checks", "Bike");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        TroubleshootingManager manager = TroubleshootingManager.Companion.get(activity);
        manager.getStatusSubject().subscribe(card::updateStatuses);
        manager.getItemsSubject().subscribe(card::updateItems);
        manager.start(TroubleshootingCategory.Bike);
        ProfileCardBinding binding = DataBindingUtil.getBinding(card.getView());
        for (int i = 0; i < 200 && binding.troubleshootingLayout.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Issues found", binding.getRole());
        assertEquals(3, binding.troubleshootingLayout.getChildCount());
        assertEquals(Arrays.asList("Bike battery", "Battery not connected"), texts(binding.troubleshootingLayout.getChildAt(1)));
        assertEquals(Arrays.asList("GPS battery", "Empty"), texts(binding.troubleshootingLayout.getChildAt(2)));
        assertEquals("Last location", texts(binding.troubleshootingLayout.getChildAt(0)).get(0));
    }

    private static List<String> texts(android.view.View row) {
        List<String> out = new ArrayList<>();
        if (row instanceof TextView) {
            out.add(((TextView) row).getText().toString());
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) row).getChildAt(i)));
            }
        }
        return out;
    }
}
