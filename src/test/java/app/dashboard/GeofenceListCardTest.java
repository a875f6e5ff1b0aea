package app.dashboard;

import backend.AppBackend;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.action.FetchBikeAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.GeofenceItemBinding;
import app.databinding.RecyclerCardBinding2;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.LatLong;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 33 (geofence list card): the dashboard's geofence card, hosted in an activity with the bike in
 * the app's store; FetchBikeAction makes GeofenceEpics load GET bike/{id}/geofence from the back-end
 * stand-in and then each geofence's month stats; GeofencePresenter hands the list to the card, whose
 * row shows the geofence's name, and the stats reach the store.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceListCardTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void fetchedBikeGeofencesShowInTheCard() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        int home = new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst().getId();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GeofenceListFragment card = GeofenceListFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        RecyclerCardBinding2 binding = DataBindingUtil.getBinding(card.getView());

        AppStore.getStore().dispatch(new FetchBikeAction(bike.getId()));
        for (int i = 0; i < 100 && AppStore.getStore().getState().getGeofenceStatsState().getStats().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        GeofenceItemBinding row = DataBindingUtil.getBinding(binding.recyclerView.getLayoutManager().findViewByPosition(0));
        assertEquals("Home", row.nameText.getText().toString());
        assertEquals(home, AppStore.getStore().getState().getGeofenceStatsState().getStats().get(0).getGeofenceId());
    }
}
