package app.zenvotec;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.databinding.BikeFragmentBinding;
import app.personalinfo.PersonalInfoEditFragment;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.User;
import com.privalio.drarorio.sdk.data.ZalriVel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 66 (settings hub): with a bike and a user in the app's store and the settings feature Remote Config publishes (fetched at the app's start),
 * ZenvoTecFragment (hosted in DashboardActivity, which it requires) lays out the settings rows through
 * BikeAdapter four to a row in the StickyHeaderGridLayoutManager stand-in's grid, at least eight on one screen, and a tap on the
 * Profile row opens the profile screen on the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubRowsTest {

    @Test
    public void rowsAreLaidOutAndProfileRowOpensProfile() {
        Bike bike = new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        User user = new User();
        user.setName("Ann Rider");
        AppStore.getStore().dispatch(new UserHolder(user));
        ZenvoTecFragment hub = ZenvoTecFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.contentLayout, hub).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;
        assertEquals(Arrays.asList("Bike recovery", "Share your bike", "Remove bike", "Notifications"), labels(rows).subList(0, 4));
        assertTrue(labels(rows).size() >= 8);
        assertEquals(rows.getChildAt(0).getTop(), rows.getChildAt(3).getTop());
        assertTrue(rows.getChildAt(3).getLeft() > rows.getChildAt(2).getLeft());

        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int profile = labels(rows).indexOf("Profile");
        rows.getChildAt(profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertEquals("com.privalio.component.profile.fragment.ProfileFragment",
                fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());
        assertTrue(fragments.findFragmentById(R.id.appContainer) instanceof PersonalInfoEditFragment);
    }

    private static List<String> labels(RecyclerView rows) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((BikeAdapter.RowHolder) rows.getChildViewHolder(rows.getChildAt(i))).getBinding().label.getText().toString());
        }
        return labels;
    }
}
