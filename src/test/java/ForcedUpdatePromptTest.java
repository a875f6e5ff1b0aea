import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ButtonsBinding;
import backend.AppBackend;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.newversion.NewVersionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2 (forced update prompt): with Remote Config's published features asking for a newer app version than this
 * one, the app's start (MainActivity, HomeFragment.routeNextScreen) shows the new-version screen,
 * and its update button opens the Play Store page of the app's package.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdatePromptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void newerRequiredVersionShowsThePromptThatOpensThePlayStore() throws Exception {
        AppBackend.publishFeatures("{\"min_android_version\":\"99.0.0\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof NewVersionFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_action_layout);
        }
        assertTrue("shown: " + shown, shown instanceof NewVersionFragment);
        assertTrue(shown.getView().isShown());

        ButtonsBinding binding = DataBindingUtil.getBinding(shown.getView());
        binding.rightButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
