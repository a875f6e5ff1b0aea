package app.dashboard;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.action.BikeUpdatedAction;
import app.action.SubscriptionListState;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.ride.details.RideListFragment;
import app.subscription.SubscriptionType;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17 (location dashboard): with a loaded bike whose connectivity subscription is active,
 * DashboardActivity opens the location dashboard tab, DashboardFragment, which puts its map, rides and
 * geofence cards (LocationMapFragment, RideListFragment, GeofenceListFragment) into its own trays.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDashboardCardsTest {

    @Test
    public void connectedBikeOpensLocationDashboardWithItsCards() {
        Bike bike = new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new SubscriptionListState(Collections.singletonList(
                new CTSubscriptionModel(SubscriptionType.CONNECTIVITY, null, true, null, null, null, null, null, null, null))));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment dashboard = fragments.findFragmentById(R.id.contentLayout);
        assertTrue(dashboard instanceof DashboardFragment);
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.LocationCardFragment"), LocationMapFragment.class, R.id.bottomSheetLayout);
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.RidesCardFragment"), RideListFragment.class, R.id.rides_tray);
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.GeofencesCardFragment"), GeofenceListFragment.class, R.id.geofence_list_tray);
    }

    private static void assertCardIn(Fragment dashboard, Fragment card, Class<?> type, int tray) {
        assertTrue(type.isInstance(card));
        View view = card.getView();
        assertTrue(view != null);
        assertSame(dashboard.getView().findViewById(tray), view.getParent());
    }
}
