package cylevel;

import backend.AppBackend;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.ProfileBinding;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30 (wait for automatic pairing): with automatic pairing on (for 24 hours), the registration
 * host the app opens after sign-in shows BikePairingFragment instead of the welcome; its first
 * BikeRegistrationViewModel run finds no bike, and once the bike is registered to the rider in the
 * back-end stand-in, the 30 s timer's next run loads it, the screen says the bike is paired and
 * shows its action button, which (ProfileBindingImpl → onPaired) starts DashboardActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticPairingOpensDashboardTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theTimerFindsThePairedBikeAndTheButtonOpensTheDashboard() throws Exception {
        AppBackend.publishFeatures("{\"bike_pairing\":{\"automatic\":true,\"hours\":24}}");
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof BikePairingFragment);
        ProfileBinding binding = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        assertEquals(activity.getString(R.string.bike_pairing_subtitle, 24), binding.subtitleView.getText().toString());
        assertEquals(View.GONE, binding.actionButton.getVisibility());

        // The bike gets paired to the rider's account outside the app.
        long paired = System.currentTimeMillis();
        new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        String found = activity.getString(R.string.bike_pairing_found);
        for (int i = 0; i < 900 && !found.contentEquals(binding.subtitleView.getText()); i++) {
            Thread.sleep(100);
            RegistrationStart.idle();
        }
        assertEquals(found, binding.subtitleView.getText().toString());
        assertTrue(System.currentTimeMillis() - paired > 20_000);
        assertEquals(View.VISIBLE, binding.actionButton.getVisibility());
        binding.actionButton.performClick();
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    }
}
