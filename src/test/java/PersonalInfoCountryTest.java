import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.UserHolder;
import app.actions.AppStore;
import app.auth3.PasswordAuthRepository;
import app.databinding.CountryPickerBinding;
import app.personalinfo.PersonalInfoEditFragment;

import com.privalio.drarorio.sdk.data.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14 (edit name and country): the edit screen, hosted in an activity with a user in the app's
 * store, pre-selects the user's country in its hbb20 country picker; a country picked there turns the
 * continue button on, and continuing sends it in PATCH user/me (back-end stand-in), whose answer
 * becomes the store's user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoCountryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void pickerShowsTheUsersCountryAndSubmitsTheNewPick() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        User user = new User();
        user.setName("Ann Rider");
        user.setCountry("NL");
        AppStore.getStore().dispatch(new UserHolder(user));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonalInfoEditFragment screen = PersonalInfoEditFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        CountryPickerBinding binding = DataBindingUtil.getBinding(screen.getView());
        assertEquals("NL", binding.countryPicker.getCpViewHelper().getSelectedCountry().getValue().getAlpha2());
        assertTrue(binding.countryPicker.getText().toString().endsWith("Netherlands"));
        assertEquals("Ann Rider", binding.phoneInput.getText().toString());
        assertFalse(binding.continueButton.isEnabled());

        binding.countryPicker.getCpViewHelper().setCountryForNameCode("de");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.countryPicker.getText().toString().endsWith("Germany"));
        assertTrue(binding.continueButton.isEnabled());

        binding.continueButton.performClick();
        for (int i = 0; i < 100 && "NL".equals(AppStore.getStore().getState().getUserState().getUser().getCountry()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("DE", AppStore.getStore().getState().getUserState().getUser().getCountry());
        assertEquals("Ann Rider", AppStore.getStore().getState().getUserState().getUser().getName());
    }
}
