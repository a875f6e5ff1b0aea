package app.ixrolin;

import backend.AppBackend;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.SignedInStart;
import app.auth.fragment.OldIxroLinFragment;
import app.zenvotec.SettingsTab;

import com.privalio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Job 8 (auth landing): from the signed-out start, the welcome tour's Get started puts the landing
 * screen in the main content, and it shows the sign-in overview (no privacy statement asked) as its
 * child, with its buttons shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthLandingChildTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void getStartedShowsTheLandingWithTheSignInOverview() throws Exception {
        FragmentActivity activity = (FragmentActivity) SignedInStart.launch();
        SettingsTab.tap(activity, "Next");
        SettingsTab.tap(activity, "Next");
        SettingsTab.tap(activity, "Get started");

        IxroLinFragment landing = (IxroLinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_content);
        Fragment child = landing.getChildFragmentManager().findFragmentByTag("start");
        assertTrue("child: " + child, child instanceof OldIxroLinFragment && child.isVisible());
        View start = child.getView().findViewById(R.id.skip_button);
        assertTrue(start.isShown() && start.getHeight() > 0);
    }
}
