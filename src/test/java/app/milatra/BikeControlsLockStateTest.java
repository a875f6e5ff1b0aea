package app.milatra;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BikeStateRepository;
import app.auth3.PasswordAuthRepository;
import app.battery.statistics.DigitalLockFragment;
import app.databinding.DigitalLockBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 18 (bike dashboard controls) into job 19: with the user's bike, its bike-type features and
 * its state from GET /bike/{id}/state loaded as at start-up, the bike dashboard tab's
 * BikeControlsFragment shows the power toggle (feature power_toggle) enabled for the locked bike
 * through BikeStatePresenter, and tapping its digital lock card opens DigitalLockFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeControlsLockStateTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void controlsShowFeaturesAndStateAndOpenTheLock() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new BikeStateRepository().setEcuLocked(bike.getId(), true).blockingFirst();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && (AppStore.getStore().getState().getBikeStateState().getStateModel() == null
                || AppStore.getStore().getState().getZalriVelState().getZalriVel() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getBinding().bottomNav.findViewById(R.id.digitalLockItem).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MilaTraFragment dashboard = (MilaTraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        DigitalLockBinding controls = DataBindingUtil.getBinding(dashboard.getChildFragmentManager().findFragmentById(R.id.bikeControlsContainer).getView());
        assertEquals(View.VISIBLE, controls.toggle.getRoot().getVisibility());
        assertTrue(controls.toggle.switchBar.isEnabled());

        controls.lockButton.card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer) instanceof DigitalLockFragment);
    }
}
