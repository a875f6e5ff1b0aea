package app.ixrolin;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.auth.fragment.ConsentFragment;
import app.auth.fragment.OldIxroLinFragment;
import app.base2.BaseActivity;
import app.databinding.CheckableItemBinding2;
import app.navigation.ActivityNavigator;

import com.privalio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8 (auth landing): ActivityNavigator.showLogin puts the landing screen in the home container,
 * and it shows the privacy consent screen as its child; the landing screen the welcome tour opens
 * (no privacy statement asked) shows the older sign-in overview instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthLandingChildTest {

    @Test
    public void landingShowsConsentOrOverviewAsAskedFor() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout home = new FrameLayout(activity);
        home.setId(R.id.container_home);
        activity.setContentView(home);

        ActivityNavigator.INSTANCE.showLogin(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        IxroLinFragment landing = (IxroLinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        Fragment child = landing.getChildFragmentManager().findFragmentByTag("start");
        assertTrue("child: " + child, child instanceof ConsentFragment);
        assertTrue(child.isVisible() && ((CheckableItemBinding2) DataBindingUtil.getBinding(child.getView())).checkBox.isShown());

        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_home, IxroLinFragment.factory.newInstance(false)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        landing = (IxroLinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_home);
        child = landing.getChildFragmentManager().findFragmentByTag("start");
        assertTrue("child: " + child, child instanceof OldIxroLinFragment);
        assertTrue(child.isVisible() && child.getView().findViewById(R.id.skip_button).isShown());
    }
}
