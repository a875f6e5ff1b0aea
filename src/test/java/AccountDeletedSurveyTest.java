import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import account.deletion.AccountDeletionSurveyFragment;
import survey.DeletionReason;
import app.databinding.FragmentStatusBinding;
import app.welcome.WelcomeFragment;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6 (account deleted): with the account-deleted flag set, the app's start (MainActivity,
 * HomeFragment.routeNextScreen, ActivityNavigator.showAccountDeleted) shows the deletion survey; a
 * tapped reason is selected, and closing clears the flag and moves on to the welcome tour.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletedSurveyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void surveyShownAfterDeletionLeadsToTheWelcomeTour() throws Exception {
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("showAccountDeletedSurvey", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof AccountDeletionSurveyFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        }
        assertTrue("shown: " + shown, shown instanceof AccountDeletionSurveyFragment);

        FragmentStatusBinding binding = DataBindingUtil.getBinding(shown.getView());
        binding.cardTwo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeletionReason.StolenBike, binding.getBikeStatus());
        binding.buttonAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.getPrefs(activity).getBoolean("showAccountDeletedSurvey", true));
        shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        assertTrue("shown: " + shown, shown instanceof WelcomeFragment);
    }
}
