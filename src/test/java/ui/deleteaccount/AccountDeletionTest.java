package ui.deleteaccount;

import backend.AppBackend;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentStatusBinding;
import app.databinding.SignInBinding;
import app.milatra.BikeTab;
import app.welcome.WelcomeFragment;
import app.zenvotec.SettingsTab;

import account.deletion.AccountDeletionSurveyFragment;

import backend.BackendServer;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import survey.DeletionReason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 68 (delete the account), from the app's start through the Settings tab, the hub's Profile row and ProfileScreen's delete
 * button: while the back-end stand-in holds an active connectivity subscription on the user's bike
 * (loaded at the app's start), DeleteAccountFragment shows the blocked state: the subscription
 * button, no deletion form. Logged out (the profile's Log out) and in again once it has ended, the
 * screen shows the form; confirming and tapping delete sends PATCH user/me ActiveState(2) through AppStatePresenter; the account is gone at
 * the back end and ActivityContextAction restarts the main screen, whose start shows the
 * account-deleted survey (job 6): a tapped reason is selected, and closing moves on to the welcome
 * tour.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void blockedWhileConnectedOtherwiseDeletesTheAccount() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity connected = SettingsTab.openAgain();
        SignInBinding blocked = open(connected);
        assertEquals(View.VISIBLE, blocked.secondaryButton.getVisibility());
        assertEquals(View.GONE, blocked.formContainer.getVisibility());
        assertEquals(View.GONE, blocked.signUpLabel.getVisibility());

        connected.getOnBackPressedDispatcher().onBackPressed();
        SettingsTab.tap(connected, "Log out");
        server.clearSubscriptions(bike.getId());
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        DashboardActivity activity = SettingsTab.openAgain();
        SignInBinding open = open(activity);
        assertEquals(View.GONE, open.secondaryButton.getVisibility());
        assertTrue(open.formContainer.isShown() && open.formContainer.getHeight() > 0);
        open.formContainer.performClick();
        assertTrue(open.rememberCheckBox.isChecked());
        SettingsTab.idle();
        assertTrue(open.signUpLabel.isShown() && open.signUpLabel.getHeight() > 0);
        open.signUpLabel.performClick();
        Intent[] restart = new Intent[1];
        BikeTab.waitFor(() -> (restart[0] = shadowOf(activity).getNextStartedActivity()) != null && restart[0].getComponent() != null
                && MainActivity.class.getName().equals(restart[0].getComponent().getClassName()));
        assertNotNull(restart[0]);
        assertTrue(new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024")
                .map(tokens -> false).onErrorReturnItem(true).blockingFirst());

        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart[0]).setup().get();
        BikeTab.waitFor(() -> next.getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof AccountDeletionSurveyFragment);
        Fragment survey = next.getSupportFragmentManager().findFragmentById(R.id.container_home);
        assertTrue("shown: " + survey, survey instanceof AccountDeletionSurveyFragment);
        FragmentStatusBinding reasons = DataBindingUtil.getBinding(survey.getView());
        reasons.cardTwo.performClick();
        assertEquals(DeletionReason.StolenBike, reasons.getBikeStatus());
        reasons.buttonAction.performClick();
        BikeTab.waitFor(() -> next.getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof WelcomeFragment);
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof WelcomeFragment);
    }

    /** The Settings tab's Profile row, then the profile's Delete account button. */
    private static SignInBinding open(DashboardActivity activity) throws Exception {
        SettingsTab.tap(activity, "Profile");
        SettingsTab.tap(activity, "Delete account");
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        assertTrue("shown: " + screen, screen instanceof DeleteAccountFragment);
        return DataBindingUtil.getBinding(screen.getView());
    }
}
