package app.dashboard;

import backend.AppBackend;
import backend.BackendServer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.SignedInStart;
import app.ride.details.RideListFragment;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 17 (location dashboard): from the app's start, signed in with a bike whose connectivity
 * subscription the back-end stand-in holds, DashboardActivity opens the location dashboard tab,
 * DashboardFragment, which puts its map, rides and geofence cards (LocationMapFragment,
 * RideListFragment, GeofenceListFragment) into its own trays.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDashboardCardsTest {
    /**
     * Started once for the class; riderWithBike seeds this server before the app starts.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void connectedBikeOpensLocationDashboardWithItsCards() throws Exception {
        // Must run before open, so the launcher finds a signed-in rider with a bike.
        SignedInStart.riderWithBike(server);
        DashboardActivity activity = DashboardStart.open();

        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment dashboard = fragments.findFragmentById(R.id.contentLayout);
        assertTrue(dashboard instanceof DashboardFragment);
        assertTrue(activity.getBinding().bottomNav.getMenu().findItem(R.id.milaTraItem).isChecked());
        // Cards are found by tag in the activity's manager; their placement is checked against the
        // dashboard's own view.
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.LocationCardFragment"), LocationMapFragment.class, R.id.bottomSheetLayout);
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.RidesCardFragment"), RideListFragment.class, R.id.rides_tray);
        assertCardIn(dashboard, fragments.findFragmentByTag("com.privalio.GeofencesCardFragment"), GeofenceListFragment.class, R.id.geofence_list_tray);
    }

    private static void assertCardIn(Fragment dashboard, Fragment card, Class<?> type, int tray) {
        assertTrue(type.isInstance(card));
        View view = card.getView();
        assertTrue(view != null);
        // The card's root view must be a direct child of the tray; nesting it deeper fails.
        assertSame(dashboard.getView().findViewById(tray), view.getParent());
    }
}
