import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.api.AuthManager;
import app.auth.fragment.ConsentFragment;
import app.auth3.PasswordAuthRepository;
import app.cylevel.CyleVelFragment;
import app.databinding.CheckableItemBinding2;

import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9 (accept the privacy statement): a signed-in user who has not accepted it (seeded
 * newrider@mail.example) starts the app (MainActivity, HomeFragment, MainPresenter) and gets the
 * consent screen, its statement without the markers of its text; ticking the box and continuing sends
 * PATCH user/me (back-end stand-in) through PrivacyAgreementViewModel and restarts the activity, and
 * that next start goes on to the bike registration instead of the consent screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void acceptedConsentLetsTheNextStartGoOnToBikeRegistration() throws Exception {
        new PasswordAuthRepository().loginWithPassword("newrider@mail.example", "Pedal-2024").blockingFirst();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTaps.await(() -> AppTaps.shown(activity, ConsentFragment.class) != null);
        CheckableItemBinding2 binding = DataBindingUtil.getBinding(AppTaps.shown(activity, ConsentFragment.class).getView());
        assertEquals("I have read and accept the privacy statement", binding.titleText.getText().toString());

        binding.checkBox.performClick();
        AppTaps.tap(activity, "Continue");
        AppTaps.await(activity::isFinishing);
        assertTrue(new AuthManager().getCurrentUser().blockingFirst().getAgreedToPrivacyStatement());

        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppTaps.await(() -> AppTaps.shown(next, CyleVelFragment.class) != null);
        assertNotNull(AppTaps.shown(next, CyleVelFragment.class));
    }
}
