package invite.ui;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.BikeDetail;
import app.action.BikeUpdatedAction;
import app.action.SelectedBike;
import app.actions.AppStore;
import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.ItemPendingInviteBinding;
import app.databinding.ListLoadingBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55 (friends list): a friend asked for the owner's bike through its share link (the link's web
 * form on the back-end stand-in); with the invite lists loaded into the app's store the way the
 * settings hub does, the friend list shows the open request, and accepting its row sends PATCH
 * bike/{id}/invite/{userId}, after which the back end lists the friend among the bike's users.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestAcceptTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void acceptingTheOpenRequestMakesTheFriendAUser() throws Exception {
        new AuthManager().registerUser("Fran Friend", "friend@mail.example", "Ride-2024", "true").blockingFirst();
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        String link = new InviteRepository2().resetInviteUri(bike.getId()).blockingFirst();
        HttpURLConnection form = (HttpURLConnection) new URL(link).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("email=friend%40mail.example&password=Ride-2024".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, form.getResponseCode());

        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new SelectedBike(bike));
        AppStore.getStore().dispatch(new BikeDetail(bike));
        for (int i = 0; i < 100 && !AppStore.getStore().getState().getFriendListState().getLoadedPendingRequest(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FriendListFragment screen = FriendListFragment.FACTORY.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ListLoadingBinding binding = DataBindingUtil.getBinding(screen.getView());
        ItemPendingInviteBinding row = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        assertEquals("Fran Friend", row.nameView.getText().toString());

        row.acceptButton.performClick();
        List<InviteModel> users = null;
        for (int i = 0; i < 100 && (users == null || users.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            users = new InviteRepository2().fetchAcceptedInvites(bike).blockingFirst().getData();
        }
        assertEquals(1, users.size());
        assertEquals("Fran Friend", users.get(0).getDisplayName());
    }
}
