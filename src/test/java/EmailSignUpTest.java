import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.actions.AppStore;
import app.auth.fragment.LoginFragment;
import app.auth.fragment.OldIxroLinFragment;
import app.auth.fragment.SignUpFragment;
import app.databinding.ProfileFormBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11 (sign up with e-mail): from the auth overview, "get started" shows the sign-up options and
 * "sign up with e-mail" the registration form (LoginFragment, SignUp). The filled form, with the
 * terms ticked, creates the account on the back-end stand-in (client_credentials token, POST user),
 * logs the new user in (LoginAction, password grant, user/me) and restarts the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void filledFormCreatesTheAccountAndSignsIn() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OldIxroLinFragment overview = OldIxroLinFragment.factory.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        overview.getView().findViewById(R.id.skip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment options = overview.getChildFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("shown: " + options, options instanceof SignUpFragment);
        options.getView().findViewById(R.id.sign_up_email_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = overview.getChildFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("shown: " + form, form instanceof LoginFragment);

        ProfileFormBinding binding = DataBindingUtil.getBinding(form.getView());
        binding.emailInput.setText("Sam Newrider");
        binding.nameInput.setText("sam@mail.example");
        binding.phoneInput.setText("Fresh-2025");
        binding.consentCheckBox.setChecked(true);
        binding.saveButton.performClick();
        for (int i = 0; i < 200 && (!activity.isFinishing() || AppStore.getStore().getState().getUserState().getUser() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent().getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        User user = AppStore.getStore().getState().getUserState().getUser();
        assertEquals("sam@mail.example", user.getEmail());
        assertEquals("Sam Newrider", user.getName());
        assertTrue(user.getAgreedToPrivacyStatement());
    }
}
