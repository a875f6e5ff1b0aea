package app.geofence.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.GeofenceDetailsBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.RecyclerCardBinding2;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.LatLong;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34 (geofence map overview): on the dashboard of a connected bike with two geofences, a tap on
 * the second row of the geofence card opens the overview for that geofence; GeofenceListPresenter
 * fetches the bike's geofences from the back-end stand-in, the overview pages through them at the
 * chosen one, whose page shows its name and radius, and draws every geofence on the Mapbox map, only
 * the chosen one focused; zoomed out from it, the page gives way to the overview's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceOverviewMapTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void tappedGeofenceIsPagedAndFocusedAmongAllOnTheMap() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        int work = new GeofenceRepository().createGeofenceAt(bike.getId(), "Work", new LatLong(52.3100, 4.9400), 300).blockingFirst().getId();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity dashboard = DashboardStart.open();
        RecyclerCardBinding2 card = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.GeofencesCardFragment").getView());
        DashboardStart.waitFor(() -> card.recyclerView.getChildCount() == 2);

        card.recyclerView.getChildAt(1).performClick();
        DashboardStart.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof GeofenceOverviewFragment);
        GeofenceOverviewFragment overview = (GeofenceOverviewFragment) dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer);
        MapFragmentBinding binding = DataBindingUtil.getBinding(overview.getView());
        DashboardStart.waitFor(() -> binding.pager.getAdapter().getCount() == 2 && overview.getMapboxMap().getStyle() != null
                && ((GeoJsonSource) overview.getMapboxMap().getStyle().getSource("GEOFENCE_SOURCE")).querySourceFeatures(null).size() == 2);

        assertEquals(1, binding.pager.getCurrentItem());
        List<Feature> drawn = ((GeoJsonSource) overview.getMapboxMap().getStyle().getSource("GEOFENCE_SOURCE")).querySourceFeatures(null);
        assertFalse(drawn.get(0).getBooleanProperty("focused"));
        assertTrue(drawn.get(1).getBooleanProperty("focused"));
        assertEquals(work, drawn.get(1).getNumberProperty("componentId").intValue());
        GeofenceDetailsBinding page = null;
        for (int i = 0; i < binding.pager.getChildCount(); i++) {
            GeofenceDetailsBinding child = DataBindingUtil.getBinding(binding.pager.getChildAt(i));
            if ("Work".contentEquals(child.nameText.getText())) page = child;
        }
        assertEquals("300 m", page.distanceText.getText().toString());

        // Zoomed out from the chosen geofence, its page gives way to the overview's controls.
        overview.getMapboxMap().moveCamera(CameraUpdateFactory.zoomTo(overview.getMapboxMap().getCameraPosition().zoom - 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, binding.pager.getVisibility());
        assertEquals(View.VISIBLE, binding.container.getVisibility());
    }
}
