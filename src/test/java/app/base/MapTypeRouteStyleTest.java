package app.base;

import backend.AppBackend;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.MapTypeBinding;
import app.history.ui.LocationHistoryFragment;
import app.level.LevelLayoutHelper;

import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38 (change map style): on the location history map, the map type picker that BaseMapFragment
 * attaches opens from its toggle, and picking "Route" makes the map switch to the route style.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTypeRouteStyleTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void pickingRouteSwitchesTheMapStyle() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("hasSeenLocationWelcomePages", true).apply();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocationHistoryFragment history = LocationHistoryFragment.Companion.newInstance(false, false);
        LevelLayoutHelper.Companion.showLevel(activity, history, "com.privalio.component.history.fragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(app.R.string.map_style_uri), history.getMapboxMap().getStyle().getUri());

        MapTypeFragment picker = (MapTypeFragment) activity.getSupportFragmentManager().findFragmentByTag("com.privalio.component.map");
        MapTypeBinding binding = DataBindingUtil.getBinding(picker.getView());
        binding.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.mapTypeContainer.getVisibility());
        // The picker's second row ("Route"), made and bound by its adapter as the list does.
        RecyclerView.Adapter rows = binding.mapTypeList.getAdapter();
        RecyclerView.ViewHolder route = rows.createViewHolder(binding.mapTypeList, rows.getItemViewType(1));
        rows.bindViewHolder(route, 1);
        route.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(app.R.string.map_style_uri_route), history.getMapboxMap().getStyle().getUri());
    }
}
