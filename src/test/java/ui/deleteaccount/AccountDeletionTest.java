package ui.deleteaccount;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.action.UserHolder;
import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.SignInBinding;
import app.state.UserState;

import backend.BackendServer;

import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;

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
 * Job 68 (delete the account): while the back-end stand-in holds an active connectivity subscription
 * on the user's bike (loaded into the store by BikeMiddleware), DeleteAccountFragment shows the
 * blocked state: the subscription button, no deletion form. Without it, confirming and tapping delete
 * sends PATCH user/me ActiveState(2) through AppStatePresenter; the account is gone at the back end
 * and ActivityContextAction restarts the main screen.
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
        AppStore.getStore().dispatch(new UserHolder(new AuthManager().getCurrentUser().blockingFirst()));
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        SignInBinding blocked = open(activity);
        assertEquals(View.VISIBLE, blocked.secondaryButton.getVisibility());
        assertEquals(View.GONE, blocked.formContainer.getVisibility());
        assertEquals(View.GONE, blocked.signUpLabel.getVisibility());

        server.clearSubscriptions(bike.getId());
        SignInBinding open = open(activity);
        assertEquals(View.GONE, open.secondaryButton.getVisibility());
        open.formContainer.performClick();
        assertTrue(open.rememberCheckBox.isChecked());
        open.signUpLabel.performClick();
        Intent restart = null;
        for (int i = 0; i < 100 && restart == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            restart = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024")
                .map(tokens -> false).onErrorReturnItem(true).blockingFirst());
    }

    /** Loads the bikes' subscriptions into the store as the app does at start, then opens the screen. */
    private static SignInBinding open(AppCompatActivity activity) throws InterruptedException {
        UserState before = AppStore.getStore().getState().getUserState();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getUserState().getSubscriptions() == before.getSubscriptions()
                && AppStore.getStore().getState().getUserState().getNewSubscriptions() == before.getNewSubscriptions(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DeleteAccountFragment screen = DeleteAccountFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(screen.getView());
    }
}
