package app.fragments;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.GeofenceRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.CheckboxRowBinding;
import app.databinding.DatePickerBinding;
import app.databinding.RecyclerCardBinding;
import app.map.MapLayerType;
import app.state.LocationHistoryFilterState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
 * Job 37 (pick history filters and a date): HistoryFragment lists the filters of the bundled
 * location_history_filter_menu.json; a date picked in DatePickerFragment (opened from the route row)
 * and a ticked Geofences row, applied, dispatch FilterQuery, and FilteredSearchMiddleware fills the
 * store's location history filter state with that day and the back-end stand-in's geofence.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterApplyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void pickedDateAndTickedFilterReachTheStore() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        new GeofenceRepository().createGeofenceAt(bike.getId(), "Home", new LatLong(52.3757, 4.8967), 150).blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        Robolectric.buildActivity(MainActivity.class).setup();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.container);
        activity.setContentView(container);
        HistoryFragment history = HistoryFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(app.R.id.container, history).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Route", "Geofences", "Dealers", "Range"), labels(history));

        row(history, 0).label.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DatePickerBinding picker = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(app.R.id.container).getView());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.calendarView.setSelectedDates(Arrays.asList(yesterday));
        picker.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(history, 1).checkBox.performClick();
        DataBindingUtil.<RecyclerCardBinding>getBinding(history.getView()).actionButton.performClick();
        LocationHistoryFilterState state = AppStore.getStore().getState().getLocationHistoryFilterState();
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

    private static CheckboxRowBinding row(HistoryFragment history, int position) {
        RecyclerView rows = DataBindingUtil.<RecyclerCardBinding>getBinding(history.getView()).recyclerView;
        return DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<String> labels(HistoryFragment history) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            labels.add(row(history, i).checkBox.getText().toString());
        }
        return labels;
    }
}
