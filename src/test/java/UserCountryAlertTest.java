import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.AuthManager;
import app.databinding.FragmentCountryPickerBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import model.AuthToken;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import usercountry.UserCountryAlertFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15 (set user country): for a signed-in user without a country (a first Google sign-in at the
 * back-end stand-in), DashboardActivity's first bike load clicks its first tab, which
 * checkAccessAndAlerts refuses, showing UserCountryAlertFragment on the next level instead; a country
 * picked there is sent in PATCH user/me, the answer becomes the store's user and the alert closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCountryAlertTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void userWithoutCountryMustPickOne() throws Exception {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"cora@gmail.example\"}".getBytes(StandardCharsets.UTF_8));
        AppStore.getStore().dispatch(new UserHolder(new AuthManager().loginWithSocial("e30." + claims + ".", AuthToken.GOOGLE).blockingFirst()));
        assertNull(AppStore.getStore().getState().getUserState().getUser().getCountry());
        AppStore.getStore().dispatch(new BikeUpdatedAction(new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment alert = fragments.findFragmentById(R.id.appContainer);
        assertTrue(alert instanceof UserCountryAlertFragment);
        assertEquals(1, fragments.getBackStackEntryCount());

        FragmentCountryPickerBinding binding = DataBindingUtil.getBinding(alert.getView());
        assertFalse(binding.buttonConfirm.isEnabled());
        binding.countryPicker.getCpViewHelper().setCountryForNameCode("be");
        shadowOf(Looper.getMainLooper()).idle();
        binding.buttonConfirm.performClick();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getUserState().getUser().getCountry() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("BE", AppStore.getStore().getState().getUserState().getUser().getCountry());
        assertEquals(0, fragments.getBackStackEntryCount());
    }
}
