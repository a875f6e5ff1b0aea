import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.actions.AppStore;
import app.auth.AuthError;
import app.auth.fragment.LoginFragment;
import app.databinding.ProfileFormBinding;
import app.viewmodel2.LoginViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10 (log in with e-mail and password): the login screen, hosted in an activity, takes the typed
 * e-mail and password to its view model, which dispatches LoginAction to the app's store;
 * UserSessionMiddleware makes the password grant against the back-end stand-in and loads user/me. A
 * wrong password ends in IncorrectUsernamePassword, shown on the screen; the seeded one puts the user
 * in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void typedCredentialsLogTheSeededUserIn() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginFragment screen = LoginFragment.FACTORY.newInstance("Login", true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFormBinding binding = DataBindingUtil.getBinding(screen.getView());
        LoginViewModel viewModel = new ViewModelProvider(screen).get(LoginViewModel.class);

        binding.nameInput.setText("rider@mail.example");
        binding.phoneInput.setText("Wrong-2024");
        binding.saveButton.performClick();
        for (int i = 0; i < 100 && viewModel.getAuthError().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AuthError.IncorrectUsernamePassword, viewModel.getAuthError().getValue());
        assertEquals(activity.getString(com.privalio.R.string.login_incorrect_credentials), binding.toolbar.getErrorMessage());

        binding.phoneInput.setText("Pedal-2024");
        binding.saveButton.performClick();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getUserState().getUser() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rider@mail.example", AppStore.getStore().getState().getUserState().getUser().getEmail());
    }
}
