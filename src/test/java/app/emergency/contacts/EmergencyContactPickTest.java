/*
 * Runs the emergency-contact flow end to end under Robolectric, against an in-process back end
 * started once for the class. The test first prepares accounts: a second user is registered, the
 * rider logs in and creates a bike, the bike gets a connectivity subscription, and the second user
 * accepts an invite through the account web form and the invites API. It then steers the dashboard
 * through the Settings tab, picks the first row of the contact list and confirms. Finally it polls
 * both the server's emergency contacts and the crash-detection card until they agree.
 */
package app.emergency.contacts;

import backend.AppBackend;
import backend.BackendServer;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.InviteRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.databinding.ContentPanelBinding;
import app.databinding.FragmentEmergencyContactsBinding;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 53 (crash detection / emergency contacts): a friend uses the connected bike (accepted at the
 * back-end stand-in). From the app's start, the Settings tab's "Share your bike" row loads the bike's
 * friends into the app; back on the hub, the Crash detection row's contact card opens the contact
 * list; selecting the friend and confirming sends PATCH bike/{id}/invite/{inviteId}
 * (is_emergency_contact true), after which the back end lists the friend as emergency contact and
 * the crash detection screen names the friend on its card.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactPickTest {
    /**
     * Static so the class-level setup can start it once and the test can seed bike subscriptions
     * on it directly.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void pickedFriendBecomesEmergencyContact() throws Exception {
        // The second account must exist before the form post below, which signs in with these same
        // credentials.
        new AuthManager().registerUser("Fran Friend", "friend@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // Seeds the subscription on the server itself, starting at epoch time 0 with a null end,
        // rather than through the app's API.
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        // The repository returns a URI that is appended to the api.AccountUrl system property to
        // form the full form address; setDoOutput makes HttpURLConnection send a POST with the
        // body written below.
        HttpURLConnection form = (HttpURLConnection) new URL(System.getProperty("api.AccountUrl") + new InviteRepository2().resetInviteUri(bike.getId()).blockingFirst()).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            // The at sign is percent-encoded as %40 because the body is form-urlencoded.
            out.write("email=friend%40mail.example&password=Ride-2024".getBytes(StandardCharsets.UTF_8));
        }
        // Checked before the invite lookup, so a failed form sign-in stops the test here and not
        // at an empty invite list.
        assertEquals(200, form.getResponseCode());
        InviteRepository2 invites = new InviteRepository2();
        // Accepts the first open invite, so the test relies on the friend's invite being first in
        // that list.
        invites.acceptInvite(bike, invites.fetchOpenInvites(bike).blockingFirst().getData().get(0).getId()).blockingFirst();

        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Share your bike");
        // The back press returns to the Settings hub, where the Crash detection row lives.
        activity.getOnBackPressedDispatcher().onBackPressed();
        SettingsTab.tap(activity, "Crash detection");
        EmergencyContactFragment crashDetection = (EmergencyContactFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        ContentPanelBinding panel = DataBindingUtil.getBinding(crashDetection.getView());
        // Requiring shown and a non-zero height guards against clicking a view that is attached
        // but hidden or collapsed, which performClick would still accept.
        assertTrue(panel.selectContactCard.getRoot().isShown() && panel.selectContactCard.getRoot().getHeight() > 0);
        panel.selectContactCard.getRoot().performClick();
        // Lets the fragment transaction to the contact list finish before appContainer is read
        // again.
        SettingsTab.idle();

        EmergencyContactsFragment list = (EmergencyContactsFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        RecyclerView rows = DataBindingUtil.<FragmentEmergencyContactsBinding>getBinding(list.getView()).recyclerView;
        // Row 0 is taken to be the friend.
        android.view.View friend = ((ContactsAdapter.ContactViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding.cardView;
        assertTrue(friend.isShown() && friend.getHeight() > 0);
        friend.performClick();
        SettingsTab.tap(activity, "Confirm");
        List<InviteModel> contacts = null;
        // Polls at most 20 rounds. Each round idles the app, then refetches from the server, and
        // the loop stops once the server lists a contact and the card shows the first name. If the
        // rounds run out with an empty list, get(0) below throws instead of failing an assertion.
        for (int i = 0; i < 20 && (contacts == null || contacts.isEmpty() || !"Fran".equals(panel.selectContactCard.getContactName())); i++) {
            SettingsTab.idle();
            contacts = new InviteRepository().fetchEmergencyContacts(bike).blockingFirst();
        }
        assertEquals("Fran Friend", contacts.get(0).getDisplayName());
        // The card shows only the first name, while the server keeps the full display name, so the
        // two checks compare different strings.
        assertEquals("Fran", panel.selectContactCard.getContactName());
    }
}
