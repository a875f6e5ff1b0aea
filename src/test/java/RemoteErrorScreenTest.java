import android.os.Looper;

import androidx.fragment.app.Fragment;

import backend.AppBackend;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import fragment.error.ErrorFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3 (remote service alert): when the features Remote Config publishes carry error strings, the app's start
 * (MainActivity, HomeFragment.routeNextScreen) shows the error screen with its support link and
 * close button; closing it takes it off the back stack. (HomeFragment passes no title or subtitle,
 * so the strings themselves only decide that the screen is shown.)
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteErrorScreenTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void remoteErrorStringsShowTheErrorScreenUntilClosed() throws Exception {
        AppBackend.publishFeatures("{\"generic_error\":{\"app_usable\":false,\"error_strings\":{\"en\":\"Service outage\"}}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof ErrorFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_action_layout);
        }
        assertTrue("shown: " + shown, shown instanceof ErrorFragment);
        assertTrue(shown.getView().findViewById(R.id.error_link).isShown());

        shown.getView().findViewById(R.id.error_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_action_layout));
    }
}
