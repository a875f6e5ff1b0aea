package activation;

import backend.AppBackend;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.databinding.PageLevelTwoBinding;

import com.google.gson.JsonObject;
import com.privalio.R;
import com.privalio.activity.MainActivity;

import cylevel.RegistrationStart;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/**
 * Job 29 (activation-code problem → support request): with pairing requests on, a frame number whose
 * bike is already registered (the back-end stand-in's search names its owner's e-mail), looked up on
 * the registration host's manual entry, leads to ActivationFragment; its request action sends the
 * looked-up frame number through ActivationViewModel as POST v2/tools/support-request, which the
 * stand-in stores, and the screen then says the request was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeInUseSupportRequestTest {
    private static Object server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void requestForABikeInUseIsSentAsASupportRequest() throws Exception {
        MainActivity activity = RegistrationStart.open();
        new BikeRepository().createBike2("My bike", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        RegistrationStart.lookUp(activity, "WCC1000A0002");
        RegistrationStart.waitFor(() -> RegistrationStart.screen(activity) instanceof ActivationFragment);

        PageLevelTwoBinding binding = DataBindingUtil.getBinding(RegistrationStart.screen(activity).requireView());
        RegistrationStart.tap(activity, activity.getString(R.string.bike_in_use_request_access));
        RegistrationStart.waitFor(() -> binding.actionText.getVisibility() != View.VISIBLE);
        assertEquals(View.INVISIBLE, binding.actionText.getVisibility());
        assertEquals(activity.getString(R.string.bike_in_use_request_sent), binding.middleLabel.getText().toString());
        List<JsonObject> requests = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "supportRequests");
        assertEquals(1, requests.size());
        assertEquals("WCC1000A0002", requests.get(0).get("activation_code").getAsString());
    }
}
