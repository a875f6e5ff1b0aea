package app.ride.details;

import backend.AppBackend;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.action.BikeUpdatedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.api.RideRepository2;
import app.auth3.PasswordAuthRepository;
import app.databinding.RideListBinding;
import app.level.LevelLayoutHelper;

import com.privalio.drarorio.sdk.data.Bike;

import java.time.Duration;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39 (ride list): the ride list, opened as a level the way the "ride_details" shortcut does, with
 * the bike in the app's store; selecting the bike makes BikeRideMiddleware load the first page of
 * GET v2/bike/{id}/ride from the back-end stand-in, and RideListPresenter hands the rides to the
 * list, newest first, each month under its own header row.
 */
@RunWith(RobolectricTestRunner.class)
public class RideListPagesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void bikeRidesAreListedUnderMonthHeaders() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("My bike", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        long day = 86400000L;
        long march = 1772668800000L;
        new RideRepository2().createRide2(bike.getId(), new Date(march - 40 * day), new Date(march - 40 * day + 1800000), "January ride", "bike").blockingFirst();
        new RideRepository2().createRide2(bike.getId(), new Date(march), new Date(march + 1800000), "March ride", "bike").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(app.R.id.appContainer);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RideListFragment list = RideListFragment.Companion.newInstance();
        LevelLayoutHelper.Companion.showLevel(activity, list, "com.privalio.RideListFragment", null, app.R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RideListBinding binding = DataBindingUtil.getBinding(list.getView());
        for (int i = 0; i < 100 && binding.list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, binding.list.getAdapter().getItemCount());
        assertEquals(0, binding.list.getAdapter().getItemViewType(0));
        assertEquals(1, binding.list.getAdapter().getItemViewType(1));
        assertEquals(0, binding.list.getAdapter().getItemViewType(2));
        assertEquals("March ride", AppStore.getStore().getState().getRidesListState().getRides().get(0).getName());
        assertEquals(2, AppStore.getStore().getState().getRidesListState().getMeta().getTotalRecords());
    }
}
