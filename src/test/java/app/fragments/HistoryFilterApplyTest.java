/*
 * Checks that choices made on the location history screen reach the app store. Setup logs in,
 * creates a bike, and gives it one geofence and one phone-ride location fix; a connectivity
 * subscription is then seeded on the server. The test opens history from the dashboard and
 * dismisses the welcome pages. It then verifies the four filter labels, picks yesterday in the
 * date picker opened from the first row, ticks the second row and applies. Last, it polls the
 * store until the filter state reports loaded and checks the geofence filter, the single geofence
 * and the picked day.
 */
package app.fragments;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.api.RideRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.CheckboxRowBinding;
import app.dashboard.DashboardStart;
import app.databinding.DatePickerBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.RecyclerCardBinding;
import app.map.MapLayerType;
import app.state.LocationHistoryFilterState;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 37 (pick history filters and a date): on the dashboard of a connected bike with a location, a
 * tap on the location map opens the history screen; its welcome pages (first visit), done, give way
 * to HistoryFragment, which lists the filters of the bundled location_history_filter_menu.json; a
 * date picked in DatePickerFragment (opened from the route row)
 * and a ticked Geofences row, applied, dispatch FilterQuery, and FilteredSearchMiddleware fills the
 * store's location history filter state with that day and the back-end stand-in's geofence.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterApplyTest {

    /**
     * Static so the class-level setup can start it once and the test can seed the subscription on
     * it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void pickedDateAndTickedFilterReachTheStore() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        // One geofence with radius 150 is created, which is why the store is later expected to
        // hold exactly one.
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        // The fix() tracker gives the bike a location; the long is the same digits as the serial
        // string passed to createBike2.
        new RideRepository().registerLocation2(bike.getId(), new CTPhoneRide(0, 359120010000011L, null, null, fix(), null)).blockingAwait();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity activity = DashboardStart.open();
        DashboardStart.openHistory(activity);
        // The welcome pages sit in animated_screen, and waitFor polls because the fragment is not
        // there yet right after openHistory returns.
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.animated_screen) instanceof WelcomePagesFragment);
        DataBindingUtil.<IndicatorPagerBinding>getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.animated_screen).getView()).button.performClick();
        // After the welcome button, HistoryFragment is hosted in welcome_pages_fl, not
        // animated_screen, so the lookup switches container.
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.welcome_pages_fl) instanceof HistoryFragment);
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.welcome_pages_fl);
        // Row indices used below (0 for Route, 1 for Geofences) depend on this exact order.
        assertEquals(Arrays.asList("Route", "Geofences", "Dealers", "Range"), labels(history));

        // Clicking the Route row's label, not its checkbox, opens the date picker in container.
        row(history, 0).label.performClick();
        DashboardStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(app.R.id.container) instanceof DatePickerFragment);
        DatePickerBinding picker = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.container).getView());
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is checked at the end by day of year only; for example, on January 1 yesterday
        // is day 365 or 366 of the previous year, and only that number is compared.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.calendarView.setSelectedDates(Arrays.asList(yesterday));
        picker.confirmButton.performClick();
        // Advances the main looper by one second of virtual time, so the picker's confirm handling
        // runs before the next row is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(history, 1).checkBox.performClick();
        // The card's action button applies the chosen filters.
        DataBindingUtil.<RecyclerCardBinding>getBinding(history.getView()).actionButton.performClick();
        LocationHistoryFilterState state = AppStore.getStore().getState().getLocationHistoryFilterState();
        // Polls up to 100 times at 50 ms, about five seconds. Sleeping lets background work
        // progress, idle() runs what it posted to the main looper, and the state is re-read from
        // the store each round instead of reusing the earlier object.
        for (int i = 0; i < 100 && !state.getLoaded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = AppStore.getStore().getState().getLocationHistoryFilterState();
        }

        assertTrue(state.containsFilter(MapLayerType.GEOFENCE));
        assertEquals(1, state.getGeofence().size());
        Calendar day = Calendar.getInstance();
        day.setTime(state.getRouteDate());
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * The float array holds longitude first, then latitude: 4.890 and 52.370, the reverse of the
     * LatLong order used for the geofence.
     */
    private static Tracker fix() {
        Tracker tracker = new Tracker(null, null, null, null);
        tracker.setLocation(new TrackerLocation(new TrackerGeo(new Float[]{4.890f, 52.370f})));
        return tracker;
    }

    /**
     * Looks up the row binding by adapter position. findViewHolderForAdapterPosition returns null
     * for a position with no laid-out holder, so only rows on screen can be read.
     */
    private static CheckboxRowBinding row(HistoryFragment history, int position) {
        RecyclerView rows = DataBindingUtil.<RecyclerCardBinding>getBinding(history.getView()).recyclerView;
        return DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads exactly four rows: a fifth menu entry would be ignored, and fewer laid-out rows give a
     * null holder.
     */
    private static List<String> labels(HistoryFragment history) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            labels.add(row(history, i).checkBox.getText().toString());
        }
        return labels;
    }
}
