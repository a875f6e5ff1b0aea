package app.ride.ui;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import animation.ViewAnimations;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentDetailsBinding;
import app.ride.tracking.RideTracker;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;
import com.privalio.drarorio.sdk.data.User;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42 (end of ride → warning): with a phone ride open at the back-end stand-in, the end-of-ride
 * screens run as PaagRideFragment leaves them (RideLoadingFragment in fl_wrapper, handing over to
 * RideEndFragment) and RideTracker ends the ride (POST .../ride/phone/endride); the ride came back
 * under 100 m, so RideEndFragment opens RideWarningFragment as a level instead of the summary, and the
 * warning loads that ride and shows its short-ride form (the extra lines hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class RideEndShortRideWarningTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void shortEndedRideOpensTheWarning() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Tracker fix = new Tracker(null, null, null, null);
        fix.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.890f, 52.370f})));
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, fix, null)).blockingAwait();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new UserHolder(new User()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        FrameLayout wrapper = new FrameLayout(activity);
        wrapper.setId(app.R.id.fl_wrapper);
        container.addView(wrapper);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FragmentManager fragments = activity.getSupportFragmentManager();
        new ViewAnimations().slideInFragment(fragments, app.R.id.fl_wrapper, RideLoadingFragment.Companion.newInstance(), "com.privalio.component.phoneasgps.fragment.RideLoadingFragment");
        RideTracker tracker = RideTracker.Companion.getInstance(activity);
        tracker.setActive(true);
        tracker.stop();
        Fragment shown = null;
        for (int i = 0; i < 100 && !(shown instanceof RideWarningFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = fragments.findFragmentById(app.R.id.appContainer);
        }
        assertTrue(shown instanceof RideWarningFragment);
        assertEquals("com.privalio.component.phoneasgps.fragment.RideWarningFragment",
                fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());

        FragmentDetailsBinding warning = DataBindingUtil.getBinding(shown.getView());
        for (int i = 0; i < 100 && warning.textSix.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, warning.textSix.getVisibility());
        assertEquals(View.GONE, warning.textFive.getVisibility());
    }
}
