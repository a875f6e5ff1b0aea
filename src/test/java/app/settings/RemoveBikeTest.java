package app.settings;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentDeleteAccountBinding;
import app.level.LevelLayoutHelper;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;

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
 * Job 22 (remove a bike): with the signed-in user's only bike active and no subscription, the remove
 * bike screen (app/settings/DeleteAccountFragment, opened on the dashboard's next level as the settings
 * hub does) keeps its delete button off until the confirm row is tapped; delete then sends PATCH
 * bike/{id} with ActiveState(2) through app/bike5/BikePresenter, and the back-end stand-in no longer
 * lists the bike.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveBikeTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void confirmedDeleteRemovesTheBikeFromTheAccount() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BikeRepository bikes = new BikeRepository();
        Bike bike = bikes.createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DeleteAccountFragment screen = DeleteAccountFragment.FACTORY.newInstance();
        LevelLayoutHelper.Companion.showLevel(activity, screen, "com.privalio.component.deletebike.fragments.DeleteBikeFragment", null, R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FragmentDeleteAccountBinding binding = DataBindingUtil.getBinding(screen.getView());
        assertFalse(binding.deleteBikeButton.isEnabled());
        binding.confirmRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.confirmCheckbox.isChecked());
        assertTrue(binding.deleteBikeButton.isEnabled());

        binding.deleteBikeButton.performClick();
        for (int i = 0; i < 100 && !bikes.fetchAllBikes2().blockingFirst().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, bikes.fetchAllBikes2().blockingFirst().size());
    }
}
