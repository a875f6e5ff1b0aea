package cylevel;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.cylevel.CyleVelFragment;
import app.databinding.ProfileBinding;
import app.features.FeatureManager;
import app.features.FeatureModel;
import app.navigation.ActivityNavigator;

import com.google.gson.Gson;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30 (wait for automatic pairing): with automatic pairing on, the registration host shows
 * BikePairingFragment; its first BikeRegistrationViewModel run finds no bike, and once the bike is
 * registered to the rider in the back-end stand-in, the 30 s timer's next run loads it, the screen
 * marks it (subtitle, enabled flag) and the action button (ProfileBindingImpl → onPaired) starts
 * DashboardActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticPairingOpensDashboardTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theTimerFindsThePairedBikeAndTheButtonOpensTheDashboard() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        FeatureManager.Companion.getInstance().setFeature(new Gson().fromJson("{\"bike_pairing\":{\"automatic\":true}}", FeatureModel.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout docked = new FrameLayout(activity);
        docked.setId(R.id.docked_home_to_bykvaronCard);
        activity.setContentView(docked);
        ActivityNavigator.INSTANCE.showBikeRegistration(activity, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        CyleVelFragment host = (CyleVelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.docked_home_to_bykvaronCard);
        BikePairingFragment screen = (BikePairingFragment) host.getChildFragmentManager().findFragmentById(R.id.container);
        ProfileBinding binding = DataBindingUtil.getBinding(screen.requireView());
        String found = activity.getString(R.string.bike_not_found);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(found, binding.subtitleView.getText().toString());

        // The bike gets paired to the rider's account outside the app.
        long paired = System.currentTimeMillis();
        new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        for (int i = 0; i < 900 && !found.equals(binding.subtitleView.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(found, binding.subtitleView.getText().toString());
        assertTrue(System.currentTimeMillis() - paired > 20_000);
        binding.actionButton.performClick();
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    }
}
