package app.cylevel;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.BikeRegistrationBaseBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import cylevel.CyleVelFragment2;
import cylevel.RegistrationStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 25 (register a bike, host screen): after sign-in the app opens the registration host with its
 * welcome screen for a rider with no bike; "Register bike" replaces the welcome, in the host's own
 * container, with the activation-code screen (CyleVelFragment2), which asks for the frame number
 * and words its manual entry and support buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeRegistrationHostTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void registerBikeReplacesTheWelcomeWithTheFrameScreen() throws Exception {
        MainActivity activity = RegistrationStart.open();
        Fragment screen = RegistrationStart.screen(activity);
        assertTrue(screen instanceof CyleVelFragment2);
        assertEquals(1, screen.getParentFragment().getChildFragmentManager().getFragments().size());
        assertTrue(screen.requireView().isShown());
        BikeRegistrationBaseBinding binding = DataBindingUtil.getBinding(screen.requireView());
        assertEquals(activity.getString(R.string.enter_the_frame_number_from_the_manual), binding.titleInclude.titleView.getText().toString());
        assertEquals(activity.getString(R.string.frame_number_enter), binding.thirdButton.getText().toString());
        assertEquals(activity.getString(R.string.support), binding.fourthButton.getText().toString());
    }
}
