/*
 * Opens the dashboard for a rider whose bike is locked on the server and unlocks it from the
 * digital lock screen. The lock state is set before BikeTab.open, so the screen must fetch it
 * rather than start from a default. The test reaches the lock card inside a child fragment of the
 * content layout and waits for DigitalLockFragment. It then runs the button and confirmation steps
 * and checks the status text and the server's state.
 */
package app.battery.statistics;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.BikeStateRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.DigitalLockBinding;
import app.databinding.FragmentDigitalLockBinding;
import app.milatra.BikeTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 19 (digital ECU lock): from the app's start, signed in with a bike the back-end stand-in holds
 * locked (GET /bike/{id}/state), the Lock tab's digital lock card opens DigitalLockFragment, which
 * shows the bike locked through BikeLockPresenter; the lock button and the confirmation unlock it with
 * POST bike/{id}/state, so the screen and the back end say unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalLockUnlockTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void lockCardOpensTheLockedBikeAndUnlocksIt() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        BikeStateRepository states = new BikeStateRepository();
        // blockingFirst waits until the server holds the bike locked before the dashboard opens.
        states.setEcuLocked(bike.getId(), true).blockingFirst();
        DashboardActivity activity = BikeTab.open();
        // The card sits in a child fragment, so the lookup goes through the content fragment's
        // child manager.
        DigitalLockBinding controls = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout)
                .getChildFragmentManager().findFragmentById(R.id.bikeControlsContainer).getView());
        // isShown alone passes for a view with zero size; the height check makes sure the card is
        // laid out before it is clicked.
        assertTrue(controls.lockButton.card.isShown() && controls.lockButton.card.getHeight() > 0);
        controls.lockButton.card.performClick();
        BikeTab.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.appContainer) instanceof DigitalLockFragment);

        FragmentDigitalLockBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView());
        // The expected texts come from string resources, so the check follows whatever the app's
        // resources say.
        String locked = activity.getString(R.string.lock_status_locked);
        BikeTab.waitFor(() -> locked.equals(binding.lockStatus.statusText.getText().toString()));
        assertEquals(locked, binding.lockStatus.statusText.getText().toString());
        assertTrue(binding.lockButton.isShown() && binding.lockButton.getHeight() > 0);

        binding.lockButton.performClick();
        // The first click only shows the confirmation; the state changes after confirmButton is
        // pressed.
        assertTrue(binding.confirmation.confirmButton.isShown());
        binding.confirmation.confirmButton.performClick();
        String unlocked = activity.getString(R.string.lock_status_unlocked);
        BikeTab.waitFor(() -> unlocked.equals(binding.lockStatus.statusText.getText().toString()));
        assertEquals(unlocked, binding.lockStatus.statusText.getText().toString());
        // Comparing with Boolean.FALSE also fails when the fetched value is null, not only when it
        // is true.
        assertEquals(Boolean.FALSE, states.fetchState(bike.getId()).blockingFirst().isDigitalLockLocked());
    }
}
