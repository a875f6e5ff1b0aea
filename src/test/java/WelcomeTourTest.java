import android.os.Looper;

import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.OnboardingBinding;

import app.welcome.WelcomeFragment;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1 and 7: the app's own start path (Application, MainActivity, HomeFragment, MainPresenter) on a
 * fresh back end, where no one is signed in, so user/me is refused and the welcome tour is shown. Its
 * layout is inflated through the app's data-binding mapper, and its Next button reaches the screen
 * through the binding's pages variable: a tap turns the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTourTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void signedOutStartShowsTheWelcomeTour() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof WelcomeFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        }
        assertTrue("the screen after a refused user/me is " + shown, shown instanceof WelcomeFragment);
        assertTrue(shown.getView() != null && shown.getView().isShown());

        OnboardingBinding binding = DataBindingUtil.getBinding(shown.getView());
        ViewPager2 pager = binding.pager;
        assertEquals(0, pager.getCurrentItem());
        binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
