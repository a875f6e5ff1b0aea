import androidx.databinding.DataBindingUtil;

import app.auth.fragment.LoginFragment;
import app.auth.fragment.PasswordRecoveryFragment;
import app.auth.fragment.PasswordRecoveryFragment2;
import app.databinding.FormLayoutBinding;
import app.databinding.ProfileFormBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 13 (reset password): from the signed-out start (welcome tour, "Log in"), "Forgot password?" on
 * the login form opens the reset screen with the typed e-mail; sending it goes through
 * PasswordResetViewModel and UserRecoveryRepository (POST user/recover, back-end stand-in). An e-mail
 * the back end does not know ends in the error dialog with its message; a known one shows the
 * e-mail-sent screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void unknownEmailShowsItsErrorAndAKnownOneTheEmailSentScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Get started");
        AppTaps.tap(activity, "Log in");
        AppTaps.await(() -> AppTaps.shown(activity, LoginFragment.class) != null);
        ProfileFormBinding login = DataBindingUtil.getBinding(AppTaps.shown(activity, LoginFragment.class).getView());
        login.nameInput.setText("nobody@mail.example");
        AppTaps.tap(activity, "Forgot password?");

        AppTaps.await(() -> AppTaps.shown(activity, PasswordRecoveryFragment2.class) != null);
        FormLayoutBinding binding = DataBindingUtil.getBinding(AppTaps.shown(activity, PasswordRecoveryFragment2.class).getView());
        assertEquals("nobody@mail.example", binding.emailInput.getText().toString());
        AppTaps.tap(activity, "Send link");
        String failed = activity.getString(R.string.auth_request_failed);
        AppTaps.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppTaps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed));
        ShadowDialog.getLatestDialog().dismiss();

        binding.emailInput.setText("rider@mail.example");
        AppTaps.tap(activity, "Send link");
        AppTaps.await(() -> AppTaps.shown(activity, PasswordRecoveryFragment.class) != null);
        assertNotNull(AppTaps.shown(activity, PasswordRecoveryFragment.class));
    }
}
