package app.battery.statistics;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.action.ResetFiltersAction;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeDetailsFragmentBinding;
import app.level.LevelLayoutHelper;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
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
 * Job 20 (edit bike name): with the user's bikes loaded into the store as at start-up, the bike edit
 * screen, BikeEditFragment on the dashboard's next level, shows the active bike's name through
 * BikeEditPresenter; save turns on only for a changed name, and saving sends it in PATCH bike/{id},
 * so the back-end stand-in lists the bike renamed.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeNameEditTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void changedNameIsSavedToTheBackEnd() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BikeRepository bikes = new BikeRepository();
        bikes.createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new ResetFiltersAction());
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeState().getBike() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BikeEditFragment screen = BikeEditFragment.FACTORY.create();
        LevelLayoutHelper.Companion.showLevel(activity, screen, "com.privalio.component.bikedetails.BikeEditFragment", null, R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        BikeDetailsFragmentBinding binding = DataBindingUtil.getBinding(screen.getView());
        for (int i = 0; i < 100 && !"Commuter".equals(String.valueOf(binding.nameInput.getText())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Commuter", binding.nameInput.getText().toString());
        binding.nameInput.setText("Commuter");
        assertFalse(binding.saveButton.isEnabled());
        binding.nameInput.setText("  Blue Arrow ");
        assertTrue(binding.saveButton.isEnabled());

        binding.saveButton.performClick();
        for (int i = 0; i < 100 && !"Blue Arrow".equals(bikes.fetchAllBikes2().blockingFirst().get(0).getName()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Blue Arrow", bikes.fetchAllBikes2().blockingFirst().get(0).getName());
    }
}
