package app.geofence.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.GeofenceItemBinding;
import app.databinding.MapCardBinding;
import app.databinding.RecyclerCardBinding2;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Geofence;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 35 (create a geofence), as a user does it: the app starts on the dashboard of a connected bike
 * with no geofences; the geofence card shows its empty state with the add button (job 33 on an empty
 * list), which opens the editor; a typed name and "Save geofence" make GeofenceDetailPresenter
 * dispatch GeofenceEntry, GeofenceEpics POSTs bike/{id}/geofence to the back-end stand-in, and the
 * card lists the new geofence.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceCreateTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void geofenceAddedFromTheCardIsPostedAndListed() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity dashboard = DashboardStart.open();
        RecyclerCardBinding2 card = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentByTag("com.privalio.GeofencesCardFragment").getView());
        DashboardStart.waitFor(() -> card.headerView.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.cardView.getVisibility());
        assertEquals(View.VISIBLE, card.headerView.actionButton.getVisibility());

        card.headerView.actionButton.performClick();
        DashboardStart.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer) instanceof GeofenceEditFragment);
        MapCardBinding editor = DataBindingUtil.getBinding(dashboard.getSupportFragmentManager().findFragmentById(app.R.id.appContainer).getView());
        editor.searchInput.setText("Office");
        editor.doneButton.performClick();
        DashboardStart.waitFor(() -> card.recyclerView.getAdapter().getItemCount() == 1 && card.recyclerView.getChildCount() == 1);

        List<Geofence> kept = new GeofenceRepository().fetchAllGeofences2(bike.getId()).blockingFirst();
        assertEquals(1, kept.size());
        assertEquals("Office", kept.get(0).getName());
        GeofenceItemBinding row = DataBindingUtil.getBinding(card.recyclerView.getChildAt(0));
        assertEquals("Office", row.nameText.getText().toString());
        assertEquals(View.GONE, card.headerView.getRoot().getVisibility());
    }
}
