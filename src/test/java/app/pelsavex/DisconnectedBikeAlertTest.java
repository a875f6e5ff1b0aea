package app.pelsavex;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.ButtonBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 23 (disconnected-bike alert): from the app's start, the seeded rider (who has a country) signed
 * in with a new bike that has never reported a location at the back-end stand-in, DashboardActivity's
 * first bike load runs checkAccessAndAlerts, which shows PelsaVexFragment on the next level; its
 * button closes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectedBikeAlertTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void bikeWithoutLocationShowsTheAlertAndItsButtonClosesIt() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = DashboardStart.open();

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment alert = fragments.findFragmentById(R.id.appContainer);
        assertTrue(alert instanceof PelsaVexFragment);
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals("com.privalio.component.disconnectedbikealert.DisconnectedPelsaVexFragment", fragments.getBackStackEntryAt(0).getName());

        ButtonBinding binding = DataBindingUtil.getBinding(alert.getView());
        assertTrue(binding.button.isShown() && binding.button.getHeight() > 0);
        binding.button.performClick();
        DashboardStart.waitFor(() -> fragments.getBackStackEntryCount() == 0);
        assertEquals(0, fragments.getBackStackEntryCount());
    }
}
