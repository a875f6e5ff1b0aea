package cylevel;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.cylevel.CyleVelFragment;
import app.databinding.LoginFormBinding;
import app.navigation.ActivityNavigator;

import com.privalio.R;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28 (verify the IMEI): an IMEI bike's frame number (seeded in the back-end stand-in) leads the
 * activation-code screen to ImeiFragment; choosing to type the IMEI opens ImeiInputFragment, which
 * shows the known partial IMEI; the typed rest, submitted, goes through BikeActivationViewModel as
 * POST bike and the claim, and the customise screen (BikeCustomiseActivity) is started for the bike
 * now registered to the rider with that full IMEI.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeiVerificationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void typedImeiRestRegistersTheBikeAndOpensItsCustomisation() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        // The registration host's docked container, and the activity-level container the IMEI input opens in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        FrameLayout docked = new FrameLayout(activity);
        docked.setId(R.id.docked_home_to_bykvaronCard);
        content.addView(docked);
        FrameLayout top = new FrameLayout(activity);
        top.setId(R.id.fragment_container);
        content.addView(top);
        activity.setContentView(content);
        ActivityNavigator.INSTANCE.showBikeRegistration(activity, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        CyleVelFragment host = (CyleVelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.docked_home_to_bykvaronCard);
        ((CyleVelFragment2) host.getChildFragmentManager().findFragmentById(R.id.container)).onResult("WCC1000A0001");
        for (int i = 0; i < 100 && !(host.getChildFragmentManager().findFragmentById(R.id.container) instanceof ImeiFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ((ImeiFragment) host.getChildFragmentManager().findFragmentById(R.id.container)).onStopped();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ImeiInputFragment input = (ImeiInputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        LoginFormBinding binding = DataBindingUtil.getBinding(input.requireView());
        assertEquals("35912001", binding.emailField.getText().toString() + binding.passwordField.getText());
        binding.nameField.setText("0000011");
        binding.submitButton.performClick();
        Intent customise = null;
        for (int i = 0; i < 100 && customise == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            customise = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(customise);
        assertEquals(BikeCustomiseActivity.class.getName(), customise.getComponent().getClassName());
        List<Bike> bikes = new BikeRepository().fetchAllBikes2().blockingFirst();
        assertEquals(1, bikes.size());
        assertEquals("359120010000011", bikes.get(0).getImei());
        assertEquals(bikes.get(0).getId(), customise.getIntExtra("bike_id", -1));
    }
}
