package app.middleware;

import android.app.Activity;
import android.content.Intent;

import app.action.ActivityContextAction;
import app.action.UserHolder;
import app.actions.AppStore;

import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 (log out / reset the session): an ActivityContextAction dispatched to the app's store goes
 * through StartupMiddleware, which clears the session and restarts the main screen, and the root
 * reducer puts every slice back to its initial state.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void resetClearsTheStoreAndRestartsTheMainScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User();
        AppStore.getStore().dispatch(new UserHolder(user));
        assertNotNull(AppStore.getStore().getState().getUserState().getUser());

        AppStore.getStore().dispatch(new ActivityContextAction(activity, activity));

        assertNull(AppStore.getStore().getState().getUserState().getUser());
        assertTrue(AppStore.getStore().getState().getBikeState().getList().isEmpty());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
