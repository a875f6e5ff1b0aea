package invite.ui;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.databinding.InviteItemBinding3;
import app.databinding.ItemPendingInviteBinding;
import app.databinding.ListLoadingBinding;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55 (friends list): a friend asked for the owner's bike through its share link (the link's web
 * form on the account site, the back-end stand-in); the Settings tab's "Share your bike" row opens the
 * friend list with the open request, and accepting its row sends PATCH bike/{id}/invite/{userId}, after
 * which the back end lists the friend among the bike's users and the friend's row joins the list on
 * the same screen with the friend's name; its remove button and the card's confirm revoke the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void acceptingTheOpenRequestMakesTheFriendAUserUntilRevoked() throws Exception {
        new AuthManager().registerUser("Fran Friend", "friend@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        String link = System.getProperty("api.AccountUrl") + new InviteRepository2().resetInviteUri(bike.getId()).blockingFirst();
        HttpURLConnection form = (HttpURLConnection) new URL(link).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("email=friend%40mail.example&password=Ride-2024".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, form.getResponseCode());

        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Share your bike");
        FriendListFragment screen = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            screen = shown instanceof FriendListFragment ? (FriendListFragment) shown : screen;
        }
        ListLoadingBinding binding = DataBindingUtil.getBinding(screen.getView());
        ItemPendingInviteBinding request = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        assertEquals("Fran Friend", request.nameView.getText().toString());

        request.acceptButton.performClick();
        for (int i = 0; i < 100 && (users(bike) == 0 || binding.listView.getChildCount() == 0); i++) {
            SettingsTab.idle();
        }
        assertEquals("Fran Friend", new InviteRepository2().fetchAcceptedInvites(bike).blockingFirst().getData().get(0).getDisplayName());
        SettingsTab.idle();
        InviteItemBinding3 friend = DataBindingUtil.getBinding(binding.listView.getChildAt(0));
        assertEquals("Fran Friend", friend.statusView.getText().toString());

        friend.inviteButton.performClick();
        binding.toolbarItem.primaryButton.performClick();
        for (int i = 0; i < 100 && users(bike) > 0; i++) {
            SettingsTab.idle();
        }
        assertEquals(0, users(bike));
    }

    private static int users(Bike bike) {
        return new InviteRepository2().fetchAcceptedInvites(bike).blockingFirst().getData().size();
    }
}
