package invite.ui;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.InviteRepository2;
import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.ButtonPanelBinding;

import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 54 (share the bike by link): the invite screen, opened with the owner's bike in the app's store,
 * asks its presenter for a new link when the link button is tapped (POST bike/{id}/invite-code on the
 * back-end stand-in), shows the link the server now holds for the bike, and shares it in an
 * ACTION_SEND intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeShareLinkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void newLinkIsShownAndShared() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BikeShareFragment screen = BikeShareFragment.FACTORY.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ButtonPanelBinding panel = BikeShareFragment.getBinding(screen).statusIncluded;

        String before = panel.messageView.getText().toString();
        panel.negativeButton.performClick();
        for (int i = 0; i < 100 && panel.messageView.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String link = new InviteRepository2().fetchInviteUri(bike.getId()).blockingFirst();
        assertTrue(panel.messageView.getText().toString(), panel.messageView.getText().toString().endsWith(link));

        panel.actionButton.performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }
}
