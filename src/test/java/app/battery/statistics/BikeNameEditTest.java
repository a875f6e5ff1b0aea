package app.battery.statistics;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeDetailsFragmentBinding;
import app.milatra.BikeTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 20 (edit bike name): signed in with a bike, from the app's start to the bike tab, a tap on the
 * bike card opens BikeEditFragment on the next level with the bike's name through BikeEditPresenter;
 * save turns on only for a changed name, saving sends it in PATCH bike/{id}, so the back-end stand-in
 * lists the bike renamed, and the tab's card reads the renamed bike from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeNameEditTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void bikeCardOpensEditAndTheNewNameIsSaved() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BikeRepository bikes = new BikeRepository();
        bikes.createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = BikeTab.open();
        BikeTab.tap(activity, R.id.bikeInfoContainer);
        BikeEditFragment screen = (BikeEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);

        BikeDetailsFragmentBinding binding = DataBindingUtil.getBinding(screen.getView());
        BikeTab.waitFor(() -> "Commuter".equals(String.valueOf(binding.nameInput.getText())));
        assertEquals("Commuter", binding.nameInput.getText().toString());
        binding.nameInput.setText("Commuter");
        assertFalse(binding.saveButton.isEnabled());
        binding.nameInput.setText("  Blue Arrow ");
        assertTrue(binding.saveButton.isEnabled());

        binding.saveButton.performClick();
        BikeTab.waitFor(() -> "Blue Arrow".equals(AppStore.getStore().getState().getBikeState().getBike().getName()));
        assertEquals("Blue Arrow", bikes.fetchAllBikes2().blockingFirst().get(0).getName());
        assertEquals("Blue Arrow", AppStore.getStore().getState().getBikeState().getBike().getName());
    }
}
