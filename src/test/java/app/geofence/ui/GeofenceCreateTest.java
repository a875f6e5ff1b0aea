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
import app.databinding.MapCardBinding;
import app.level.LevelLayoutHelper;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Geofence;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 35 (create a geofence): the geofence editor, opened as a level the way the geofence card's
 * "add" does, with the bike in the app's store; a typed name and "done" make GeofenceDetailPresenter
 * dispatch GeofenceEntry, GeofenceEpics POSTs bike/{id}/geofence to the back-end stand-in and reloads
 * the list; the editor reports the new geofence's id to its caller and gives its level to the
 * geofence map overview.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceCreateTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void typedGeofenceIsPostedAndReportedToTheCaller() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Integer[] created = new Integer[1];
        GeofenceEditFragment editor = GeofenceEditFragment.FACTORY.create(null, id -> {
            created[0] = id;
            return null;
        });
        LevelLayoutHelper.Companion.showLevel(activity, editor, "com.privalio.component.geofence.fragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        MapCardBinding binding = DataBindingUtil.getBinding(editor.getView());
        binding.searchInput.setText("Office");
        binding.doneButton.performClick();
        for (int i = 0; i < 100 && created[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Geofence> kept = new GeofenceRepository().fetchAllGeofences2(bike.getId()).blockingFirst();
        assertEquals(1, kept.size());
        assertEquals("Office", kept.get(0).getName());
        assertEquals(150, kept.get(0).getRadius());
        assertEquals(Integer.valueOf(kept.get(0).getId()), created[0]);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof GeofenceOverviewFragment);
    }
}
