package app.troubleshooting2;

import backend.AppBackend;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.ResetFiltersAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ProfileCardBinding;
import app.features.FeatureManager;
import app.features.FeatureModel;
import app.zenvotec.ZenvoTecFragment;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 64 (troubleshooting): the settings hub's Troubleshooting row (its tag handed to the hub as
 * BikeAdapter's row click does) opens TroubleshootingScreen, whose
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
        AppStore.getStore().dispatch(new UserHolder(new AuthManager().getCurrentUser().blockingFirst()));
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.8967f, 52.3757f})));
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, new Date(), "phone", tracker, null)).blockingAwait();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeState().getBike() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(AppStore.getStore().getState().getBikeState().getBike()));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        FeatureManager.Companion.getInstance().setFeature(new FeatureModel());
        ZenvoTecFragment hub = ZenvoTecFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, hub).commitNow();
        // The hub's Troubleshooting row hands its tag to the hub, as BikeAdapter's row click does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.onMessage("troubleshooting");
        shadowOf(Looper.getMainLooper()).idle();
        TroubleshootingScreen screen = (TroubleshootingScreen) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        List<ProfileCardBinding> cards = new ArrayList<>();
        for (androidx.fragment.app.Fragment card : screen.getChildFragmentManager().getFragments()) {
            cards.add(DataBindingUtil.getBinding(card.getView()));
        }
        assertEquals(Arrays.asList("Device", "System", "Bike"), Arrays.asList(cards.get(0).nameView.getText().toString(),
                cards.get(1).nameView.getText().toString(), cards.get(2).nameView.getText().toString()));
        ProfileCardBinding bikeCard = cards.get(2);
        for (int i = 0; i < 400 && bikeCard.troubleshootingLayout.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("No issues found", cards.get(1).getRole());
        assertEquals("Issues found", bikeCard.getRole());
        assertEquals(3, bikeCard.troubleshootingLayout.getChildCount());
        assertEquals(Arrays.asList("Bike battery", "Battery not connected"), texts(bikeCard.troubleshootingLayout.getChildAt(1)));
        assertEquals(Arrays.asList("GPS battery", "Empty"), texts(bikeCard.troubleshootingLayout.getChildAt(2)));
        assertEquals("Last location", texts(bikeCard.troubleshootingLayout.getChildAt(0)).get(0));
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
