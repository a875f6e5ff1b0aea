/*
 * Creates two bikes for one rider, opens the settings hub and switches the store's active bike to
 * the second through BikeListFragment. The test first requires that the second bike is not already
 * active, so the final check shows that the tap changed it. Both the list filling and the store
 * update are asynchronous, so each is polled with SettingsTab.idle for up to twenty rounds.
 */
package app.bikes;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppStore;
import app.api.BikeRepository;
import app.auth3.PasswordAuthRepository;
import app.databinding.BikeCardBinding3;
import app.databinding.RecyclerListBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 21 (switch active bike): the signed-in user has two bikes on the back-end stand-in; from the
 * app's start, the settings hub's Switch bike row opens BikeListFragment, which lists both from GET
 * bike, and tapping the other one's card makes it the store's active bike.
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
        bikes.createBike2("Commuter", "359120010000011", "ACT-4F7Q-9K2M").blockingFirst();
        Bike second = bikes.createBike2("Weekend", "359120010000029", "ACT-8H3W-1P6Z").blockingFirst();
        DashboardActivity activity = SettingsTab.openAgain();
        // Without this precondition the final assertion could pass even if tapping did nothing.
        assertNotEquals(second.getId(), AppStore.getStore().getState().getBikeState().getBike().getId());
        SettingsTab.tap(activity, "Switch bike");

        RecyclerView list = DataBindingUtil.<RecyclerListBinding>getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer).getView()).recyclerView;
        // Polls for at most twenty idles until both cards are bound; the exact count check
        // follows.
        for (int i = 0; i < 20 && list.getChildCount() < 2; i++) {
            SettingsTab.idle();
        }
        assertEquals(2, list.getChildCount());
        // Takes the second child as the "Weekend" bike, the second one created, and the title
        // check confirms that order.
        BikeCardBinding3 weekend = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Weekend", weekend.bikeTitle.getText().toString());
        assertTrue(weekend.getRoot().isShown() && weekend.getRoot().getHeight() > 0);

        weekend.getRoot().performClick();
        // Compares ids with != on primitives, polling until the store's active bike is the tapped
        // one or twenty idles pass.
        for (int i = 0; i < 20 && AppStore.getStore().getState().getBikeState().getBike().getId() != second.getId(); i++) {
            SettingsTab.idle();
        }
        assertEquals(second.getId(), AppStore.getStore().getState().getBikeState().getBike().getId());
    }
}
