package cylevel;

import backend.AppBackend;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.databinding.LoginFormBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 28 (verify the IMEI): from the registration host, an IMEI bike's frame number (seeded in the
 * back-end stand-in) leads to ImeiFragment, which (IMEI scanning not published) opens ImeiInputFragment in the host's container,
 * showing the known partial IMEI; the typed rest, confirmed, goes through BikeActivationViewModel as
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
        MainActivity activity = RegistrationStart.open();
        RegistrationStart.lookUp(activity, "WCC1000A0001");
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof ImeiInputFragment);

        LoginFormBinding binding = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        assertEquals("35912001", binding.emailField.getText().toString() + binding.passwordField.getText());
        binding.nameField.setText("0000011");
        RegistrationStart.tap(activity, activity.getString(R.string.confirm));
        Intent customise = RegistrationStart.started(activity, BikeCustomiseActivity.class);
        List<Bike> bikes = new BikeRepository().fetchAllBikes2().blockingFirst();
        assertEquals(1, bikes.size());
        assertEquals("359120010000011", bikes.get(0).getImei());
        assertEquals(bikes.get(0).getId(), customise.getIntExtra("bike_id", -1));
    }
}
