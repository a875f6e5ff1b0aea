package invite.ui;

import backend.AppBackend;

import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 55 (friends list): two friends asked for the owner's bike through its share link (the link's
 * web form on the account site, the back-end stand-in); the Settings tab's "Share your bike" row opens
 * the friend list with both open requests. A rider taps Accept on one (PATCH bike/{id}/invite/{userId}
 * accepted: the back end lists that friend among the bike's users) and Deny on the other (no open
 * request is left); the friend's row then shows under the friends with the friend's name, and tapping
 * it, its Remove and the card's Remove revoke the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void acceptingOneRequestAndDenyingTheOtherLeavesOneFriendUntilRevoked() throws Exception {
        new AuthManager().registerUser("Fran Friend", "friend@mail.example", "Ride-2024", "true").blockingFirst();
        new AuthManager().registerUser("Dan Denied", "dan@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        String link = System.getProperty("api.AccountUrl") + new InviteRepository2().resetInviteUri(bike.getId()).blockingFirst();
        for (String email : new String[] {"friend%40mail.example", "dan%40mail.example"}) {
            HttpURLConnection form = (HttpURLConnection) new URL(link).openConnection();
            form.setDoOutput(true);
            try (OutputStream out = form.getOutputStream()) {
                out.write(("email=" + email + "&password=Ride-2024").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, form.getResponseCode());
        }

        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Share your bike");
        SettingsTab.tap(activity, "Accept");
        for (int i = 0; i < 100 && users(bike) == 0; i++) {
            SettingsTab.idle();
        }
        SettingsTab.tap(activity, "Deny");
        for (int i = 0; i < 100 && new InviteRepository2().fetchOpenInvites(bike).blockingFirst().getData().size() > 0; i++) {
            SettingsTab.idle();
        }
        assertEquals(0, new InviteRepository2().fetchOpenInvites(bike).blockingFirst().getData().size());
        assertEquals(1, users(bike));

        SettingsTab.tap(activity, new InviteRepository2().fetchAcceptedInvites(bike).blockingFirst().getData().get(0).getDisplayName());
        SettingsTab.tap(activity, "Remove");
        SettingsTab.tap(activity, "Remove");
        for (int i = 0; i < 100 && users(bike) > 0; i++) {
            SettingsTab.idle();
        }
        assertEquals(0, users(bike));
    }

    private static int users(Bike bike) {
        return new InviteRepository2().fetchAcceptedInvites(bike).blockingFirst().getData().size();
    }
}
