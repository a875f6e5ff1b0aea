package app.notifications.ui;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.NotificationSettingsRepository;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.CheckItemBinding;
import app.databinding.ListBinding;

import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 58 (per-bike notification settings): with the owner's bike selected in the app's store, the
 * settings screen loads the bike's settings (GET bike/{id} on the back-end stand-in) into its rows;
 * ticking "Bike is moving" saves it after the screen's short delay with PATCH bike/{id}, which the back
 * end then keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingSaveTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void tickingMovingSavesItForTheBike() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NotificationSettingsFragment screen = NotificationSettingsFragment.Companion.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getNotificationSettingsState().getNotificationSettings() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ListBinding binding = DataBindingUtil.getBinding(screen.getView());
        CheckItemBinding moving = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(1));
        assertEquals("Bike is moving", moving.checkbox.getText().toString());
        assertFalse(moving.checkbox.isChecked());

        moving.checkbox.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        boolean saved = false;
        for (int i = 0; i < 100 && !saved; i++) {
            Thread.sleep(50);
            saved = new NotificationSettingsRepository().fetchNotificationSettings(bike.getId()).blockingFirst().getMovingNotify();
        }
        assertTrue(saved);
        assertTrue(moving.checkbox.isChecked());
    }
}
