/*
 * Starts MainActivity signed out and polls the main looper until the welcome tour fragment sits in
 * the home container. It then takes the tour's first child page and checks that it is an info
 * page. The page's title, description and image are compared with the expected strings and
 * drawable resource.
 */
package app.infopage;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.InfoPageBinding;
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
 * Job 63 (info page): the welcome tour that the signed-out start shows pages through
 * WelcomePagerAdapter's InfoPageFragments; the first shows its title, its description and the
 * bundled drawable named as its image.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPageMessageTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned server is not kept; starting it once per class is enough for the app's
        // start to run.
        backend.AppBackend.start();
    }

    @Test
    public void welcomeTourPagesAreInfoPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tour = null;
        // At most 100 rounds of idling plus a 50 ms sleep, about five seconds, before the tour
        // must be present.
        for (int i = 0; i < 100 && !(tour instanceof WelcomeFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            tour = activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        }
        // One more idle so the tour's child pages are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = tour.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue("page: " + page, page instanceof InfoPageFragment);
        InfoPageBinding binding = DataBindingUtil.getBinding(page.getView());

        assertEquals("Welcome to your e-bike", binding.titleText.getText().toString());
        assertEquals("Link your bike to the app and keep its rides, locations and battery at hand.", binding.descriptionText.getText().toString());
        // getCreatedFromResId reports which resource the shown drawable was inflated from.
        assertEquals(R.drawable.ic_dashboard_24dp, shadowOf(binding.imageView.getDrawable()).getCreatedFromResId());
    }
}
