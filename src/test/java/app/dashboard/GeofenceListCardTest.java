package app.dashboard;

import backend.AppBackend;
import backend.BackendServer;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.GeofenceItemBinding;
import app.databinding.RecyclerCardBinding2;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.LatLong;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 33 (geofence list card): the app starts on the dashboard of a connected bike that has a
 * geofence at the back-end stand-in; the dashboard's FetchBikeAction makes GeofenceEpics load
 * GET bike/{id}/geofence and then each geofence's month stats; GeofencePresenter hands the list to
 * the card, whose row shows the geofence's name in place of the empty state, and the stats reach the
 * store.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceListCardTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void bikeGeofencesShowInTheDashboardCard() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        int home = new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst().getId();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity dashboard = DashboardStart.open();
        RecyclerCardBinding2 card = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.GeofencesCardFragment").getView());
        DashboardStart.waitFor(() -> card.recyclerView.getChildCount() == 1 && !AppStore.getStore().getState().getGeofenceStatsState().getStats().isEmpty());

        assertEquals(1, card.recyclerView.getAdapter().getItemCount());
        GeofenceItemBinding row = DataBindingUtil.getBinding(card.recyclerView.getChildAt(0));
        assertEquals("Home", row.nameText.getText().toString());
        assertEquals(View.VISIBLE, card.cardView.getVisibility());
        assertEquals(View.GONE, card.headerView.getRoot().getVisibility());
        assertEquals(home, AppStore.getStore().getState().getGeofenceStatsState().getStats().get(0).getGeofenceId());
    }
}
