package ui.deleteaccount;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ScrollDetailBinding;
import app.databinding.SignInBinding;
import app.state.UserState;
import app.zenvotec.SettingsTab;

import account.deletion.AccountDeletionSurveyFragment;

import backend.BackendServer;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 68 (delete the account), from the app's start through the Settings tab, the hub's Profile row and ProfileScreen's delete
 * button: while the back-end stand-in holds an active connectivity subscription
 * on the user's bike (loaded into the store by BikeMiddleware), DeleteAccountFragment shows the
 * blocked state: the subscription button, no deletion form. Without it, confirming and tapping delete
 * sends PATCH user/me ActiveState(2) through AppStatePresenter; the account is gone at the back end
 * and ActivityContextAction restarts the main screen, whose start shows the account-deleted survey
 * (job 6).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void blockedWhileConnectedOtherwiseDeletesTheAccount() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Profile");
        ScrollDetailBinding profile = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());

        SignInBinding blocked = open(activity, profile);
        assertEquals(View.VISIBLE, blocked.secondaryButton.getVisibility());
        assertEquals(View.GONE, blocked.formContainer.getVisibility());
        assertEquals(View.GONE, blocked.signUpLabel.getVisibility());

        server.clearSubscriptions(bike.getId());
        SignInBinding open = open(activity, profile);
        assertEquals(View.GONE, open.secondaryButton.getVisibility());
        open.formContainer.performClick();
        assertTrue(open.rememberCheckBox.isChecked());
        open.signUpLabel.performClick();
        Intent restart = null;
        for (int i = 0; i < 100 && restart == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                restart = started;
            }
        }
        assertNotNull(restart);
        assertTrue(new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024")
                .map(tokens -> false).onErrorReturnItem(true).blockingFirst());

        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof AccountDeletionSurveyFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = next.getSupportFragmentManager().findFragmentById(R.id.container_home);
        }
        assertTrue("shown: " + shown, shown instanceof AccountDeletionSurveyFragment);
    }

    /** Loads the bikes' subscriptions into the store as the app does at start, then opens the screen. */
    private static SignInBinding open(DashboardActivity activity, ScrollDetailBinding profile) throws InterruptedException {
        UserState before = AppStore.getStore().getState().getUserState();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getUserState().getSubscriptions() == before.getSubscriptions()
                && AppStore.getStore().getState().getUserState().getNewSubscriptions() == before.getNewSubscriptions(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        assertTrue("shown: " + screen, screen instanceof DeleteAccountFragment);
        return DataBindingUtil.getBinding(screen.getView());
    }
}
