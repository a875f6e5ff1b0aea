package app.emergency.contacts;

import backend.AppBackend;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.SelectedBike;
import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.InviteRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.ContentPanelBinding;
import app.databinding.FragmentEmergencyContactsBinding;
import app.level.LevelLayoutHelper;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 53 (crash detection / emergency contacts): with a friend among the bike's users, the crash
 * detection screen's contact card opens the contact list; selecting the friend and confirming sends
 * PATCH bike/{id}/invite/{inviteId} (is_emergency_contact true), after which the back end lists the
 * friend as emergency contact and the crash detection screen names the friend on its card.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactPickTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void pickedFriendBecomesEmergencyContact() throws Exception {
        new AuthManager().registerUser("Fran Friend", "friend@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        HttpURLConnection form = (HttpURLConnection) new URL(System.getProperty("api.AccountUrl") + new InviteRepository2().resetInviteUri(bike.getId()).blockingFirst()).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("email=friend%40mail.example&password=Ride-2024".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, form.getResponseCode());
        InviteRepository2 invites = new InviteRepository2();
        invites.acceptInvite(bike, invites.fetchOpenInvites(bike).blockingFirst().getData().get(0).getId()).blockingFirst();

        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new SelectedBike(bike));
        for (int i = 0; i < 100 && !AppStore.getStore().getState().getFriendListState().getLoaded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LevelLayoutHelper.Companion.showLevel(activity, EmergencyContactFragment.FACTORY.create(), "com.privalio.CrashDetectionFragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EmergencyContactFragment crashDetection = (EmergencyContactFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        ContentPanelBinding panel = DataBindingUtil.getBinding(crashDetection.getView());
        panel.selectContactCard.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EmergencyContactsFragment list = (EmergencyContactsFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        FragmentEmergencyContactsBinding binding = DataBindingUtil.getBinding(list.getView());
        RecyclerView rows = binding.recyclerView;
        ((ContactsAdapter.ContactViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding.cardView.performClick();
        // The Confirm button: the second view in the level layout's @id/main child.
        ((ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0)).getChildAt(1).performClick();
        List<InviteModel> contacts = null;
        for (int i = 0; i < 100 && (contacts == null || contacts.isEmpty() || !"Fran".equals(panel.selectContactCard.getContactName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            contacts = new InviteRepository().fetchEmergencyContacts(bike).blockingFirst();
        }
        assertEquals("Fran Friend", contacts.get(0).getDisplayName());
        assertEquals("Fran", panel.selectContactCard.getContactName());
    }
}
