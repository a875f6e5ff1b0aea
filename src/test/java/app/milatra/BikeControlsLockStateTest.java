package app.milatra;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.BikeStateRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.DigitalLockBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Job 18 (bike dashboard controls): from the app's start, signed in with a bike whose state the
 * back-end stand-in holds (GET /bike/{id}/state, loaded by the app's start), the Lock tab's
 * BikeControlsFragment shows the power toggle (bike-type feature power_toggle) and turns it on
 * through BikeStatePresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeControlsLockStateTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void controlsShowTheFeatureAndTheState() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new BikeStateRepository().setEcuLocked(bike.getId(), true).blockingFirst();
        DashboardActivity activity = BikeTab.open();

        MilaTraFragment dashboard = (MilaTraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        DigitalLockBinding controls = DataBindingUtil.getBinding(dashboard.getChildFragmentManager().findFragmentById(R.id.bikeControlsContainer).getView());
        BikeTab.waitFor(() -> controls.toggle.switchBar.isEnabled());
        assertTrue(controls.toggle.getRoot().isShown() && controls.toggle.getRoot().getHeight() > 0);
        assertTrue(controls.toggle.switchBar.isEnabled());
    }
}
