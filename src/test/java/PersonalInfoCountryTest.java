import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.databinding.CountryPickerBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 14 (edit name and country): from the app's start, signed in, the settings hub's Profile row and
 * the profile's Edit profile button open the edit screen, whose hbb20 country picker pre-selects the
 * seeded rider's country; a country picked there turns the continue button on, and continuing sends
 * it in PATCH user/me (back-end stand-in), whose answer becomes the store's user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoCountryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void pickerShowsTheUsersCountryAndSubmitsTheNewPick() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Profile");
        SettingsTab.tap(activity, "Edit profile");

        CountryPickerBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        assertEquals("NL", binding.countryPicker.getCpViewHelper().getSelectedCountry().getValue().getAlpha2());
        assertTrue(binding.countryPicker.getText().toString().endsWith("Netherlands"));
        assertEquals("Robin Rider", binding.phoneInput.getText().toString());
        assertFalse(binding.continueButton.isEnabled());

        binding.countryPicker.getCpViewHelper().setCountryForNameCode("de");
        SettingsTab.idle();
        assertTrue(binding.countryPicker.getText().toString().endsWith("Germany"));
        assertTrue(binding.continueButton.isEnabled());
        assertTrue(binding.continueButton.isShown() && binding.continueButton.getHeight() > 0);

        binding.continueButton.performClick();
        for (int i = 0; i < 20 && "NL".equals(AppStore.getStore().getState().getUserState().getUser().getCountry()); i++) {
            SettingsTab.idle();
        }
        assertEquals("DE", AppStore.getStore().getState().getUserState().getUser().getCountry());
        assertEquals("Robin Rider", AppStore.getStore().getState().getUserState().getUser().getName());
    }
}
