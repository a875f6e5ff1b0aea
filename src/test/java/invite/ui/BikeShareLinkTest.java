package invite.ui;

import backend.AppBackend;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.InviteRepository2;
import app.databinding.ButtonPanelBinding;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 54 (share the bike by link): with no one sharing the bike, the Settings tab's "Share your bike"
 * row opens the invite screen; its New link button has the presenter ask for a new link (POST
 * bike/{id}/invite-code on the back-end stand-in), and the screen shows the account site's address
 * followed by the invite path the server now holds for the bike, one link that opens the link's page;
 * Share link shares it in an ACTION_SEND intent and Remove link deletes the bike's invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeShareLinkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void newLinkIsShownSharedAndRemoved() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "Share your bike");
        BikeShareFragment screen = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            screen = shown instanceof BikeShareFragment ? (BikeShareFragment) shown : screen;
        }
        ButtonPanelBinding panel = BikeShareFragment.getBinding(screen).statusIncluded;

        String before = panel.messageView.getText().toString();
        SettingsTab.tap(activity, "New link");
        for (int i = 0; i < 100 && panel.messageView.getText().toString().equals(before); i++) {
            SettingsTab.idle();
        }
        int bikeId = AppStore.getStore().getState().getBikeState().getBike().getId();
        String link = System.getProperty("api.AccountUrl") + new InviteRepository2().fetchInviteUri(bikeId).blockingFirst();
        assertEquals(link, panel.messageView.getText().toString());
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());

        SettingsTab.tap(activity, "Share link");
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        SettingsTab.tap(activity, "Remove link");
        for (int i = 0; i < 100 && new BikeRepository().fetchBike(bikeId).blockingFirst().getInviteCodeUri() != null; i++) {
            SettingsTab.idle();
        }
        assertNull(new BikeRepository().fetchBike(bikeId).blockingFirst().getInviteCodeUri());
    }
}
