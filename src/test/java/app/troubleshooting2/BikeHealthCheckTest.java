package app.troubleshooting2;

import backend.AppBackend;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ProfileCardBinding;
import app.troubleshooting3.TroubleshootingManager;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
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
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 64 (troubleshooting): from the app's start, the dashboard's Settings tab and the settings hub's
 * Troubleshooting row open TroubleshootingScreen, whose
 * presenter runs TroubleshootingManager's checks into its three TroubleshootingIssuesFragment cards:
 * the System card from the back-end stand-in's status page ("none": no issues), then the Bike card
 * from GET bike/{id}/health for the selected bike (one fresh fix, no battery readings): "Issues
 * found" and one row per health entry, values translated by TroubleshootingItemMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeHealthCheckTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void troubleshootingRowRunsTheChecksIntoTheThreeCards() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.8967f, 52.3757f})));
        // The second argument repeats the IMEI given to createBike2, and the date is now, so the
        // fix is fresh; blockingAwait ensures it is stored before the screen asks for the bike's
        // health.
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, new Date(), "phone", tracker, null)).blockingAwait();
        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Troubleshooting");
        TroubleshootingScreen screen = (TroubleshootingScreen) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        List<ProfileCardBinding> cards = new ArrayList<>();
        // Cards are collected in the child fragment manager's order, which the next assertion
        // expects to be Device, System, Bike.
        for (androidx.fragment.app.Fragment card : screen.getChildFragmentManager().getFragments()) {
            cards.add(DataBindingUtil.getBinding(card.getView()));
        }
        assertEquals(Arrays.asList("Device", "System", "Bike"), Arrays.asList(cards.get(0).nameView.getText().toString(),
                cards.get(1).nameView.getText().toString(), cards.get(2).nameView.getText().toString()));
        ProfileCardBinding bikeCard = cards.get(2);
        // Waits at most 400 rounds of 50 ms, about 20 s, idling the main looper each round so that
        // results posted to it are applied; the loop ends as soon as the Bike card has its first
        // row.
        for (int i = 0; i < 400 && bikeCard.troubleshootingLayout.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("No issues found", cards.get(1).getRole());
        assertEquals("Issues found", bikeCard.getRole());
        // Three rows: the last-location row first, then the two battery entries.
        assertEquals(3, bikeCard.troubleshootingLayout.getChildCount());
        assertEquals(Arrays.asList("Bike battery", "Battery not connected"), texts(bikeCard.troubleshootingLayout.getChildAt(1)));
        assertEquals(Arrays.asList("GPS battery", "Empty"), texts(bikeCard.troubleshootingLayout.getChildAt(2)));
        // Only the label of the location row is compared, not its value.
        assertEquals("Last location", texts(bikeCard.troubleshootingLayout.getChildAt(0)).get(0));

        // Leaving the screen lets go of every card's subscription to the app-wide check results.
        activity.onBackPressed();
        // Idling runs the pending back-stack pop, so the cards are torn down before the observer
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TroubleshootingManager.Companion.get(activity).getStateSubject().hasObservers());
    }

    /**
     * Walks the view tree depth first in child order and collects each TextView's text; a view
     * that is neither a TextView nor a ViewGroup adds nothing.
     */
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
