import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.UserHolder;
import app.actions.AppStore;
import app.api.AuthManager;
import app.auth.fragment.ConsentFragment;
import app.databinding.CheckableItemBinding2;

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
 * Job 9 (accept the privacy statement): a signed-in user who has not accepted it opens the consent
 * screen; ticking the box and continuing goes through PrivacyAgreementViewModel, which sends
 * PATCH user/me (back-end stand-in) with the statement accepted, and the screen then restarts the
 * activity. The back end's user/me now says accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    @Test
    public void tickedContinueAcceptsTheStatementAndRestarts() throws Exception {
        User user = new AuthManager().loginWithEmail("rider@mail.example", "Pedal-2024").blockingFirst();
        user.setAgreedToPrivacyStatement(false);
        user = new AuthManager().updateUser(user).blockingFirst();
        assertFalse(user.getAgreedToPrivacyStatement());
        AppStore.getStore().dispatch(new UserHolder(user));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConsentFragment screen = ConsentFragment.Companion.getNewInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        CheckableItemBinding2 binding = DataBindingUtil.getBinding(screen.getView());

        binding.checkBox.performClick();
        assertEquals(255, binding.actionButton.getBackground().getAlpha());
        binding.actionButton.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getIntent().getComponent(), restart.getComponent());
        assertTrue(new AuthManager().getCurrentUser().blockingFirst().getAgreedToPrivacyStatement());
    }
}
