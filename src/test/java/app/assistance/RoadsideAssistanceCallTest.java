package app.assistance;

import backend.AppBackend;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.FragmentAssistanceBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51 (roadside assistance): from the app's start, signed in with a bike whose last location the
 * back-end stand-in knows, the settings hub's Roadside assistance row opens AssistanceFragment, which
 * reverse-geocodes the bike's last location into the address line and places the map camera on it;
 * its call button starts a dial intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoadsideAssistanceCallTest.OneStreetGeocoder.class)
public class RoadsideAssistanceCallTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void rowOpensAssistanceWithAddressAndCallDials() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // The fix carries only a location, with longitude first and latitude second; the camera
        // check below reads 52.37 back as the latitude.
        Tracker fix = new Tracker(null, null, null, null);
        fix.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.89f, 52.37f})));
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, fix, null)).blockingAwait();
        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Roadside assistance");

        AssistanceFragment screen = (AssistanceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        FragmentAssistanceBinding binding = DataBindingUtil.getBinding(screen.getView());
        // The address fills in asynchronously, so the loop idles up to 20 times while the line is
        // still empty; if it never fills, the next assertion fails on an empty string.
        for (int i = 0; i < 20 && binding.addressText.getText().length() == 0; i++) {
            SettingsTab.idle();
        }
        // The line joins the shadow's thoroughfare and sub-thoroughfare, then its locality:
        // Damrak, 1 and Amsterdam give "Damrak 1, Amsterdam".
        assertEquals("Damrak 1, Amsterdam", binding.addressText.getText().toString());
        assertEquals("WCC1000A0001", binding.frameNumberText.getText().toString());
        // The 0.01 tolerance absorbs the small error from widening the float 52.37f to a double.
        assertEquals(52.37, screen.getMapboxMap().getCameraPosition().target.getLatitude(), 0.01);

        // The button must be shown and laid out with a height, so the click stands for one a rider
        // could make.
        assertTrue(binding.callButton.isShown() && binding.callButton.getHeight() > 0);
        binding.callButton.performClick();
        // Robolectric records a started activity instead of launching it, and this call takes that
        // recorded dial intent.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number is read from the app's resources by raw id, so the check follows
        // whatever that resource holds.
        assertEquals("tel:" + activity.getString(2131951616), dial.getDataString());
    }

    /** The platform geocoder, answering every lookup with one Amsterdam address. */
    @Implements(Geocoder.class)
    public static class OneStreetGeocoder {
        /**
         * Only this three-argument lookup is replaced. It ignores the coordinates and the maximum
         * count, so every location gets the same single address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setThoroughfare("Damrak");
            address.setSubThoroughfare("1");
            address.setLocality("Amsterdam");
            return Collections.singletonList(address);
        }
    }
}
