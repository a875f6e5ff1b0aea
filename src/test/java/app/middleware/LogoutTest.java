package app.middleware;

import backend.AppBackend;

import android.app.Activity;
import android.content.Intent;

import app.SignedInStart;
import app.actions.AppStore;
import app.api.AuthManager;
import app.auth3.PasswordAuthRepository;
import app.zenvotec.SettingsTab;

import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 (log out / reset the session): a signed-in rider who has not accepted the privacy statement
 * starts the app and gets the consent screen; its "Decline and log out" dispatches
 * ActivityContextAction, which StartupMiddleware takes: it clears the session and restarts the main
 * screen, and the root reducer puts every slice back to its initial state.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void declineClearsTheStoreAndRestartsTheMainScreen() throws Exception {
        new PasswordAuthRepository().loginWithPassword("newrider@mail.example", "Pedal-2024").blockingFirst();
        Activity activity = SignedInStart.launch();
        assertNotNull(AppStore.getStore().getState().getUserState().getUser());

        SettingsTab.tap(activity, "Decline and log out");
        assertNull(AppStore.getStore().getState().getUserState().getUser());
        assertTrue(AppStore.getStore().getState().getBikeState().getList().isEmpty());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(new AuthManager().getCurrentUser().map(user -> false).onErrorReturnItem(true).blockingFirst());
    }
}
