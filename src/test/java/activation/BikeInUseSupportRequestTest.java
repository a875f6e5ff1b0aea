package activation;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.action.UserHolder;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.cylevel.CyleVelFragment;
import app.databinding.PageLevelTwoBinding;
import app.features.FeatureManager;
import app.features.FeatureModel;
import app.navigation.ActivityNavigator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.User;

import cylevel.CyleVelFragment2;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29 (activation-code problem → support request): with automatic pairing and pairing requests
 * on and the rider in the app's store, a frame number whose bike is already registered (the
 * back-end stand-in's search names its owner's e-mail) leads the activation-code screen to ActivationFragment; its request action sends
 * the frame number through ActivationViewModel as POST v2/tools/support-request, and the screen then
 * says the request was sent.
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
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        User rider = new User();
        rider.setEmail("rider@mail.example");
        AppStore.getStore().dispatch(new UserHolder(rider));
        new BikeRepository().createBike2("My bike", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        FeatureManager.Companion.getInstance().setFeature(new Gson().fromJson(
                "{\"bike_pairing\":{\"automatic\":true,\"request_pairing\":true}}", FeatureModel.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout docked = new FrameLayout(activity);
        docked.setId(R.id.docked_home_to_bykvaronCard);
        activity.setContentView(docked);
        ActivityNavigator.INSTANCE.showBikeRegistration(activity, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        CyleVelFragment host = (CyleVelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.docked_home_to_bykvaronCard);
        ((CyleVelFragment2) host.getChildFragmentManager().findFragmentById(R.id.container)).onResult("WCC1000A0002");
        for (int i = 0; i < 100 && !(host.getChildFragmentManager().findFragmentById(R.id.container) instanceof ActivationFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Fragment screen = host.getChildFragmentManager().findFragmentById(R.id.container);
        PageLevelTwoBinding binding = DataBindingUtil.getBinding(screen.requireView());
        assertEquals(activity.getString(R.string.bike_in_use_request_access), binding.actionText.getText().toString());
        binding.actionText.performClick();
        for (int i = 0; i < 100 && binding.actionText.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, binding.actionText.getVisibility());
        assertEquals(activity.getString(R.string.bike_in_use_request_sent), binding.middleLabel.getText().toString());
        List<JsonObject> requests = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "supportRequests");
        assertEquals(1, requests.size());
        assertEquals("WCC1000A0002", requests.get(0).get("activation_code").getAsString());
    }
}
