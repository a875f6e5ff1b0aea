package app.geofence.ui;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.MapFragmentBinding;
import app.level.LevelLayoutHelper;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.LatLong;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34 (geofence map overview): opened as a level for a chosen geofence, the way the geofence card
 * does, with the bike in the app's store; GeofenceListPresenter fetches the bike's geofences from the
 * back-end stand-in, the overview pages through them at the chosen one and draws every geofence on
 * the Mapbox map, only the chosen one focused.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceOverviewMapTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void chosenGeofenceIsPagedAndFocusedAmongAllOnTheMap() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        int work = new GeofenceRepository().createGeofenceAt(bike.getId(), "Work", new LatLong(52.3100, 4.9400), 300).blockingFirst().getId();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        GeofenceOverviewFragment overview = GeofenceOverviewFragment.factory.newInstance(work);
        LevelLayoutHelper.Companion.showLevel(activity, overview, "com.privalio.GeofencesMapFragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MapFragmentBinding binding = DataBindingUtil.getBinding(overview.getView());
        for (int i = 0; i < 100 && binding.pager.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, binding.pager.getAdapter().getCount());
        assertEquals(1, binding.pager.getCurrentItem());
        List<Feature> drawn = ((GeoJsonSource) overview.getMapboxMap().getStyle().getSource("GEOFENCE_SOURCE")).querySourceFeatures(null);
        assertEquals(2, drawn.size());
        assertFalse(drawn.get(0).getBooleanProperty("focused"));
        assertTrue(drawn.get(1).getBooleanProperty("focused"));
        assertEquals(work, drawn.get(1).getNumberProperty("componentId").intValue());
    }
}
