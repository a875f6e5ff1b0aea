import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.auth.fragment.LoginFragment;
import app.databinding.ProfileFormBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;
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
 * Job 11 (sign up with e-mail): from the signed-out start (welcome tour, then "Get started" on the
 * auth overview) "Sign up with e-mail" shows the registration form (LoginFragment, SignUp). An empty
 * form is refused with its message; the filled form, with the terms ticked, creates the account on the
 * back-end stand-in (client_credentials token, POST user), logs the new user in (LoginAction, password
 * grant, user/me) and restarts the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void emptyFormIsRefusedAndTheFilledOneCreatesTheAccount() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Get started");
        AppTaps.tap(activity, "Get started");
        AppTaps.tap(activity, "Sign up with e-mail");
        AppTaps.await(() -> AppTaps.shown(activity, LoginFragment.class) != null);
        ProfileFormBinding binding = DataBindingUtil.getBinding(AppTaps.shown(activity, LoginFragment.class).getView());

        AppTaps.tap(activity, "Create account");
        String empty = activity.getString(R.string.signup_email_empty);
        AppTaps.await(() -> empty.equals(binding.toolbar.getErrorMessage()));
        assertEquals(empty, binding.toolbar.getErrorMessage());

        binding.emailInput.setText("Sam Newrider");
        binding.nameInput.setText("sam@mail.example");
        binding.phoneInput.setText("Fresh-2025");
        binding.consentCheckBox.performClick();
        AppTaps.tap(activity, "Create account");
        AppTaps.await(() -> activity.isFinishing() && AppStore.getStore().getState().getUserState().getUser() != null);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent().getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        User user = AppStore.getStore().getState().getUserState().getUser();
        assertEquals("sam@mail.example", user.getEmail());
        assertEquals("Sam Newrider", user.getName());
        assertTrue(user.getAgreedToPrivacyStatement());
    }
}
