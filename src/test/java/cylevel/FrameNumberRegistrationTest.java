package cylevel;

import backend.AppBackend;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.cylevel.CyleVelFragment;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 27 (register by frame number): in the registration host, a frame-number-only bike's frame
 * number (seeded in the back-end stand-in) leads the activation-code screen to
 * FrameNumberRegistrationFragment, whose BikeSetupPresenter POSTs the bike and claims it; the bike is
 * then the rider's, and the customise screen (BikeCustomiseActivity) is started for its id.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNumberRegistrationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void frameNumberRegistersTheBikeAndOpensItsCustomisation() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        // A host with the dashboard's docked container, without the dashboard's own reaction to the new bike.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout docked = new FrameLayout(activity);
        docked.setId(R.id.docked_home_to_bykvaronCard);
        activity.setContentView(docked);
        ActivityNavigator.INSTANCE.showBikeRegistration(activity, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        CyleVelFragment host = (CyleVelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.docked_home_to_bykvaronCard);
        ((CyleVelFragment2) host.getChildFragmentManager().findFragmentById(R.id.container)).onResult("WUL2000B0001");

        Intent customise = null;
        for (int i = 0; i < 100 && customise == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            customise = shadowOf(activity).getNextStartedActivity();
        }
        Fragment screen = host.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(screen instanceof FrameNumberRegistrationFragment);
        assertNotNull(customise);
        assertEquals(BikeCustomiseActivity.class.getName(), customise.getComponent().getClassName());
        List<Bike> bikes = new BikeRepository().fetchAllBikes2().blockingFirst();
        assertEquals(1, bikes.size());
        assertEquals("WUL2000B0001", bikes.get(0).getFrameNumber());
        assertEquals(bikes.get(0).getId(), customise.getIntExtra("bike_id", -1));
    }
}
