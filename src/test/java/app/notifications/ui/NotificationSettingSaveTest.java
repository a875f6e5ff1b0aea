package app.notifications.ui;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.api.NotificationSettingsRepository;
import app.databinding.CheckItemBinding;
import app.databinding.ListBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 58 (per-bike notification settings): from the app's start, signed in with a bike, the settings
 * hub's Notifications row opens the settings screen, which loads the bike's settings (GET bike/{id} on
 * the back-end stand-in) into its rows; ticking "Bike is moving" saves it after the screen's short
 * delay with PATCH bike/{id}, which the back end then keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingSaveTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void tickingMovingSavesItForTheBike() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Notifications");
        ListBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        for (int i = 0; i < 20 && AppStore.getStore().getState().getNotificationSettingsState().getNotificationSettings() == null; i++) {
            SettingsTab.idle();
        }
        CheckItemBinding moving = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(1));
        assertEquals("Bike is moving", moving.checkbox.getText().toString());
        assertFalse(moving.checkbox.isChecked());
        assertTrue(moving.checkbox.isShown() && moving.checkbox.getHeight() > 0);

        moving.checkbox.performClick();
        int bike = AppStore.getStore().getState().getBikeState().getBike().getId();
        NotificationSettingsRepository settings = new NotificationSettingsRepository();
        for (int i = 0; i < 20 && !settings.fetchNotificationSettings(bike).blockingFirst().getMovingNotify(); i++) {
            SettingsTab.idle();
        }
        assertTrue(settings.fetchNotificationSettings(bike).blockingFirst().getMovingNotify());
        assertTrue(moving.checkbox.isChecked());
    }
}
