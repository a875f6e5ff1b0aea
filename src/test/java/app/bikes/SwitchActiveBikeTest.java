package app.bikes;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeCardBinding3;
import app.databinding.RecyclerListBinding;
import app.level.LevelLayoutHelper;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21 (switch active bike): the signed-in user has two bikes on the back-end stand-in; the bike
 * switch screen, BikeListFragment (opened on the dashboard's next level as the settings hub does),
 * lists both from GET bike, and tapping the second one's card makes it the store's active bike.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchActiveBikeTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void listsTheUsersBikesAndPickedOneBecomesActive() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BikeRepository bikes = new BikeRepository();
        Bike first = bikes.createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Bike second = bikes.createBike2("Weekend", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        AppStore.getStore().dispatch(new BikeUpdatedAction(first));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BikeListFragment screen = BikeListFragment.Companion.newInstance();
        LevelLayoutHelper.Companion.showLevel(activity, screen, "bike_switch", null, R.id.appContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = DataBindingUtil.<RecyclerListBinding>getBinding(screen.getView()).recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getChildCount());
        BikeCardBinding3 weekend = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Weekend", weekend.bikeTitle.getText().toString());

        weekend.getRoot().performClick();
        for (int i = 0; i < 100 && AppStore.getStore().getState().getBikeState().getBike().getId() != second.getId(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(second.getId(), AppStore.getStore().getState().getBikeState().getBike().getId());
    }
}
