import android.os.Looper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.auth.fragment.LoginFragment;
import app.auth.fragment.PasswordRecoveryFragment;
import app.auth.fragment.PasswordRecoveryFragment2;
import app.base2.BaseActivity;
import app.databinding.FormLayoutBinding;
import app.databinding.ProfileFormBinding;

import com.privalio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13 (reset password): on the login form, "forgot password" opens the reset screen with the
 * typed e-mail; sending it goes through PasswordResetViewModel and UserRecoveryRepository
 * (POST user/recover, back-end stand-in), and on success the e-mail-sent screen takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void resetRequestForAKnownEmailShowsTheEmailSentScreen() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.auth_content);
        activity.setContentView(content);
        LoginFragment login = LoginFragment.FACTORY.newInstance("Login", true);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.auth_content, login).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFormBinding loginBinding = DataBindingUtil.getBinding(login.getView());
        loginBinding.nameInput.setText("rider@mail.example");
        loginBinding.footerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment reset = activity.getSupportFragmentManager().findFragmentById(R.id.auth_content);
        assertTrue("shown: " + reset, reset instanceof PasswordRecoveryFragment2);
        FormLayoutBinding binding = DataBindingUtil.getBinding(reset.getView());
        assertEquals("rider@mail.example", binding.emailInput.getText().toString());
        binding.submitButton.performClick();
        Fragment shown = reset;
        for (int i = 0; i < 100 && shown == reset; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.auth_content);
        }
        assertTrue("shown: " + shown, shown instanceof PasswordRecoveryFragment);
    }
}
