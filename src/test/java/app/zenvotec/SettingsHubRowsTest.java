package app.zenvotec;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BikeUpdatedAction;
import app.action.UserHolder;
import app.action.ZalriVelLoadedAction;
import app.actions.AppStore;
import app.assistance.AssistanceFragment;
import app.databinding.BikeFragmentBinding;
import app.features.FeatureManager;
import app.features.FeatureModel;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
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
 * Job 66 (settings hub): with a bike and a user in the app's store and the default settings feature,
 * the dashboard's Settings tab opens ZenvoTecFragment, which lays out the settings rows through
 * BikeAdapter four to a row in the StickyHeaderGridLayoutManager stand-in's grid; the grid lays out
 * more rows as the list scrolls, and a tap on the Roadside assistance row of the third line opens
 * the roadside-assistance screen on the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubRowsTest {

    @Test
    public void settingsTabLaysOutRowsAndRoadsideRowOpensAssistance() {
        Bike bike = new Bike(1, 7, "City", true, null, null, 0, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
        User user = new User();
        user.setName("Ann Rider");
        user.setCountry("NL");
        AppStore.getStore().dispatch(new UserHolder(user));
        FeatureManager.Companion.getInstance().setFeature(new FeatureModel());
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
        AppStore.getStore().dispatch(new ZalriVelLoadedAction(new ZalriVel()));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.settingsItem).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ZenvoTecFragment hub = (ZenvoTecFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;
        assertEquals(Arrays.asList("Bike recovery", "Share your bike", "Remove bike", "Notifications"), labels(rows).subList(0, 4));
        assertEquals(rows.getChildAt(0).getTop(), rows.getChildAt(3).getTop());
        assertTrue(rows.getChildAt(3).getLeft() > rows.getChildAt(2).getLeft());

        for (int position = 0; position < rows.getAdapter().getItemCount() && !labels(rows).contains("Roadside assistance"); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.getChildAt(labels(rows).indexOf("Roadside assistance")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.appContainer) instanceof AssistanceFragment);
    }

    private static List<String> labels(RecyclerView rows) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((BikeAdapter.RowHolder) rows.getChildViewHolder(rows.getChildAt(i))).getBinding().label.getText().toString());
        }
        return labels;
    }
}
