import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.FragmentCountryPickerBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import usercountry.UserCountryAlertFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 15 (set user country): an account signed up by e-mail has no country at the back-end stand-in.
 * Signed in with a bike, the app's start opens DashboardActivity, whose first bike load clicks its
 * first tab, which checkAccessAndAlerts refuses, showing UserCountryAlertFragment on the next level
 * instead; a country picked there is sent in PATCH user/me, the answer becomes the store's user and
 * the alert closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCountryAlertTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void userWithoutCountryMustPickOne() throws Exception {
        new AuthManager().registerUser("Cora Cyclist", "cora@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("cora@mail.example", "Ride-2024").blockingFirst();
        new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = DashboardStart.open();
        assertNull(AppStore.getStore().getState().getUserState().getUser().getCountry());

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment alert = fragments.findFragmentById(R.id.appContainer);
        assertTrue(alert instanceof UserCountryAlertFragment);
        assertEquals(1, fragments.getBackStackEntryCount());

        FragmentCountryPickerBinding binding = DataBindingUtil.getBinding(alert.getView());
        assertFalse(binding.buttonConfirm.isEnabled());
        binding.countryPicker.getCpViewHelper().setCountryForNameCode("be");
        DashboardStart.waitFor(() -> binding.buttonConfirm.isEnabled());
        assertTrue(binding.buttonConfirm.isShown() && binding.buttonConfirm.getHeight() > 0);
        binding.buttonConfirm.performClick();
        DashboardStart.waitFor(() -> fragments.getBackStackEntryCount() == 0 && AppStore.getStore().getState().getUserState().getUser().getCountry() != null);
        assertEquals("BE", AppStore.getStore().getState().getUserState().getUser().getCountry());
        assertEquals(0, fragments.getBackStackEntryCount());
    }
}
