package app.pelsavex;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.databinding.ButtonBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 23 (disconnected-bike alert): with a user who has a country and a bike that has never reported a
 * location (lastLocation null) in the app's store, DashboardActivity's first bike load runs
 * checkAccessAndAlerts, which shows PelsaVexFragment on the next level; its button closes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectedBikeAlertTest {

    @Test
    public void bikeWithoutLocationShowsTheAlertAndItsButtonClosesIt() {
        User user = new User();
        user.setCountry("NL");
        AppStore.getStore().dispatch(new UserHolder(user));
        AppStore.getStore().dispatch(new BikeUpdatedAction(new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment alert = fragments.findFragmentById(R.id.appContainer);
        assertTrue(alert instanceof PelsaVexFragment);
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals("com.privalio.component.disconnectedbikealert.DisconnectedPelsaVexFragment", fragments.getBackStackEntryAt(0).getName());

        DataBindingUtil.<ButtonBinding>getBinding(alert.getView()).button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, fragments.getBackStackEntryCount());
    }
}
