package cylevel;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;

import app.databinding.BikeRegistrationBinding2;
import app.databinding.DetailsSheetBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 26 (enter the frame number and look the bike up, its mistakes): on the frame screen's manual
 * entry a cleared field disables Confirm in its disabled colour, and a frame number the back-end
 * stand-in's search does not know leads to the incorrect-code screen (ActivationCodeErrorFragment),
 * which shows the number that was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameNumberLookupErrorTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void anUnknownFrameNumberShowsTheIncorrectCodeScreen() throws Exception {
        MainActivity activity = RegistrationStart.open();
        RegistrationStart.tap(activity, activity.getString(R.string.frame_number_enter));
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof CyleVelFragment);
        BikeRegistrationBinding2 entry = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        entry.inputField.setText("W");
        entry.inputField.setText("");
        assertFalse(entry.submitButton.isEnabled());
        entry.inputField.setText("WXX9999Z0000");
        RegistrationStart.tap(activity, activity.getString(R.string.confirm));

        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof ActivationCodeErrorFragment);
        DetailsSheetBinding error = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        assertEquals("WXX9999Z0000", error.subtitleText.getText().toString());
        assertEquals(activity.getString(R.string.bike_register_code_error_title), error.titleText.getText().toString());
    }
}
