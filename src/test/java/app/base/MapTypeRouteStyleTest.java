/*
 * Seeds a signed-in rider whose bike has one location fix and an active connectivity subscription,
 * then opens the dashboard and its location history map. The test first checks the map's default
 * style and then opens the picker fragment found by its tag. It builds and clicks the picker's
 * route row directly and checks that the map's style changes. Each asynchronous step is followed
 * by a wait or a looper idle before its result is read.
 */
package app.base;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BikeRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.MapTypeBinding;
import app.history.ui.LocationHistoryFragment;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.time.Duration;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38 (change map style): on the location history map, opened from the dashboard's location map
 * of a connected bike with a location, the map type picker that BaseMapFragment
 * attaches opens from its toggle, and picking "Route" makes the map switch to the route style.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTypeRouteStyleTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void pickingRouteSwitchesTheMapStyle() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Tracker fix = new Tracker(null, null, null, null);
        fix.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.890f, 52.370f})));
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, fix, null)).blockingAwait();
        // A connectivity subscription that starts at the epoch is already active, which gives the
        // dashboard the connected bike the location map needs.
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity activity = DashboardStart.open();
        LocationHistoryFragment history = DashboardStart.openHistory(activity);
        // The map and its style load asynchronously, and getStyle stays null until loading ends.
        // Checking the default URI first makes the later change observable.
        DashboardStart.waitFor(() -> history.getMapboxMap() != null && history.getMapboxMap().getStyle() != null);
        assertEquals(activity.getString(app.R.string.map_style_uri), history.getMapboxMap().getStyle().getUri());

        // The history screen's map base attaches the picker under this tag rather than an id, so
        // it is looked up by tag.
        MapTypeFragment picker = (MapTypeFragment) activity.getSupportFragmentManager().findFragmentByTag("com.privalio.component.map");
        MapTypeBinding binding = DataBindingUtil.getBinding(picker.getView());
        binding.toggleButton.performClick();
        // Advances the main looper's clock by a second, so delayed work from the toggle runs
        // before the container's visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.mapTypeContainer.getVisibility());
        // The picker's second row ("Route"), made and bound by its adapter as the list does.
        RecyclerView.Adapter rows = binding.mapTypeList.getAdapter();
        // Position 1 is zero-based, so this is the second row. The holder is created with that
        // position's own view type and bound, so it looks as it would on screen.
        RecyclerView.ViewHolder route = rows.createViewHolder(binding.mapTypeList, rows.getItemViewType(1));
        rows.bindViewHolder(route, 1);
        route.itemView.performClick();
        // The style switch runs on the main looper, so it must idle again before the URI is
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(app.R.string.map_style_uri_route), history.getMapboxMap().getStyle().getUri());
    }
}
