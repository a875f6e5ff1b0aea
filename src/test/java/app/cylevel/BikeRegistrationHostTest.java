package app.cylevel;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeRegistrationBaseBinding;
import app.navigation.ActivityNavigator;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import cylevel.CyleVelFragment2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 25 (register a bike, host screen): ActivityNavigator.showBikeRegistration puts CyleVelFragment
 * in the dashboard's docked container; it slides its child, the activation-code screen
 * (CyleVelFragment2), into its own container, and its BikeListPresenter's GET bike (back-end
 * stand-in) finds the signed-in rider's bike, so the child asks for the bike's details instead of
 * the frame number.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeRegistrationHostTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void riderWithABikeIsAskedForTheBikeDetails() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        ActivityNavigator.INSTANCE.showBikeRegistration(activity, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        CyleVelFragment host = (CyleVelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.docked_home_to_bykvaronCard);
        Fragment child = host.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(child instanceof CyleVelFragment2);
        BikeRegistrationBaseBinding binding = DataBindingUtil.getBinding(child.requireView());
        String details = activity.getString(R.string.bike_register_details);
        for (int i = 0; i < 100 && !details.contentEquals(binding.titleInclude.titleView.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(details, binding.titleInclude.titleView.getText().toString());
    }
}
