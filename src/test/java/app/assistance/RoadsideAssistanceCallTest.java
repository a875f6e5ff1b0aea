package app.assistance;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.databinding.BikeFragmentBinding;
import app.databinding.FragmentAssistanceBinding;
import app.zenvotec.ZenvoTecFragment;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.drarorio.sdk.data.User;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.activity.MainActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51 (roadside assistance): with the owner's bike (last location known) in the store, the
 * settings hub's Roadside assistance row opens AssistanceFragment, which reverse-geocodes the bike's
 * last location into the address line and places the map camera on it; its call button starts a
 * dial intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoadsideAssistanceCallTest.OneStreetGeocoder.class)
public class RoadsideAssistanceCallTest {

    @Test
    public void rowOpensAssistanceWithAddressAndCallDials() throws Exception {
        Location last = new Location("l1", 52.37, 4.89, new Date(), 0, 1, true);
        Bike bike = new Bike(1, 7, "City", true, last, null, 0, false, null, null, null, false, null, null, null, null, "WBK-778812", null, null, null, null, null, null, null, null);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        AppStore.getStore().dispatch(new UserHolder(new User()));
        Robolectric.buildActivity(MainActivity.class).setup();
        ZenvoTecFragment hub = ZenvoTecFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, hub).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < rows.getChildCount(); i++) {
            BikeAdapter.RowHolder row = (BikeAdapter.RowHolder) rows.getChildViewHolder(rows.getChildAt(i));
            if ("Roadside assistance".contentEquals(row.getBinding().label.getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AssistanceFragment screen = (AssistanceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
        FragmentAssistanceBinding binding = DataBindingUtil.getBinding(screen.getView());
        for (int i = 0; i < 100 && binding.addressText.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Damrak 1, Amsterdam", binding.addressText.getText().toString());
        assertEquals("WBK-778812", binding.frameNumberText.getText().toString());
        assertEquals(52.37, screen.getMapboxMap().getCameraPosition().target.getLatitude(), 0.01);

        binding.callButton.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(2131951616), dial.getDataString());
    }

    /** The platform geocoder, answering every lookup with one Amsterdam address. */
    @Implements(Geocoder.class)
    public static class OneStreetGeocoder {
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
