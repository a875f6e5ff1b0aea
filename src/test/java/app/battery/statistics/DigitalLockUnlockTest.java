package app.battery.statistics;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.BikeStateRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentDigitalLockBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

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
 * Job 19 (digital ECU lock): with the user's bike loaded and its state from GET /bike/{id}/state
 * saying locked, the push extra move_to_action=digital_lock_view on DashboardActivity opens
 * DigitalLockFragment, which shows the bike locked through BikeLockPresenter; the lock button and
 * the confirmation unlock it with POST bike/{id}/state, so the screen and the back end say unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalLockUnlockTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void pushOpensLockedBikeAndUnlocksIt() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        BikeStateRepository states = new BikeStateRepository();
        states.setEcuLocked(bike.getId(), true).blockingFirst();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeStateState().getStateModel() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        Intent push = new Intent().putExtra("move_to_action", "digital_lock_view");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer) instanceof DigitalLockFragment);
        FragmentDigitalLockBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        assertEquals(activity.getString(R.string.lock_status_locked), binding.lockStatus.statusText.getText().toString());

        binding.lockButton.performClick();
        binding.confirmation.confirmButton.performClick();
        for (int i = 0; i < 100 && !activity.getString(R.string.lock_status_unlocked).equals(binding.lockStatus.statusText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.lock_status_unlocked), binding.lockStatus.statusText.getText().toString());
        assertEquals(Boolean.FALSE, states.fetchState(bike.getId()).blockingFirst().isDigitalLockLocked());
    }
}
