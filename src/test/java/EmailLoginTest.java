import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.auth.fragment.LoginFragment;
import app.databinding.ProfileFormBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 10 (log in with e-mail and password): from the signed-out start (welcome tour, "Log in") the
 * login form takes the typed e-mail and password to LoginViewModel, which dispatches LoginAction to
 * the app's store; UserSessionMiddleware makes the password grant against the back-end stand-in. An
 * empty password is refused on the form; a wrong one ends in the incorrect-login message with the
 * "Logging in…" dialog closed (every store subscriber sees that dispatch's state, also after
 * MainPresenter reacts to it); the seeded one restarts the activity and then puts the user, fetched
 * after the login, in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void wrongPasswordShowsItsMessageAndTheSeededOneLogsIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Next");
        AppTaps.tap(activity, "Get started");
        AppTaps.tap(activity, "Log in");
        AppTaps.await(() -> AppTaps.shown(activity, LoginFragment.class) != null);
        ProfileFormBinding binding = DataBindingUtil.getBinding(AppTaps.shown(activity, LoginFragment.class).getView());

        binding.nameInput.setText("rider@mail.example");
        binding.saveButton.performClick();
        String empty = activity.getString(R.string.login_password_empty);
        AppTaps.await(() -> empty.equals(binding.toolbar.getErrorMessage()));
        assertEquals(empty, binding.toolbar.getErrorMessage());

        binding.phoneInput.setText("Wrong-2024");
        binding.saveButton.performClick();
        String incorrect = activity.getString(R.string.login_incorrect_credentials);
        AppTaps.await(() -> incorrect.equals(binding.toolbar.getErrorMessage()));
        assertEquals(incorrect, binding.toolbar.getErrorMessage());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loader"));

        binding.phoneInput.setText("Pedal-2024");
        binding.saveButton.performClick();
        AppTaps.await(() -> activity.isFinishing() && AppStore.getStore().getState().getUserState().getUser() != null);
        assertTrue(activity.isFinishing());
        assertEquals("rider@mail.example", AppStore.getStore().getState().getUserState().getUser().getEmail());
    }
}
