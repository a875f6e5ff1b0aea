package app.zenvotec;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.assistance.AssistanceFragment;
import app.databinding.BikeFragmentBinding;

import bikeadapter.BikeAdapter;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 66 (settings hub): from the app's start, signed in with a bike and the settings feature Remote
 * Config publishes, the dashboard's Settings tab opens ZenvoTecFragment, which lays out the settings
 * rows through BikeAdapter four to a row in the StickyHeaderGridLayoutManager stand-in's grid, at least
 * eight on one screen; the grid lays out more rows as the list scrolls, and a tap on the Roadside
 * assistance row of the third line opens the roadside-assistance screen on the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubRowsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void settingsTabLaysOutRowsAndRoadsideRowOpensAssistance() throws Exception {
        DashboardActivity activity = SettingsTab.open();

        ZenvoTecFragment hub = (ZenvoTecFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        RecyclerView rows = DataBindingUtil.<BikeFragmentBinding>getBinding(hub.getView()).recyclerView;
        assertEquals(Arrays.asList("Bike recovery", "Share your bike", "Remove bike", "Notifications"), labels(rows).subList(0, 4));
        assertTrue(labels(rows).size() >= 8);
        assertEquals(rows.getChildAt(0).getTop(), rows.getChildAt(3).getTop());
        assertTrue(rows.getChildAt(3).getLeft() > rows.getChildAt(2).getLeft());

        for (int position = 0; position < rows.getAdapter().getItemCount() && !labels(rows).contains("Roadside assistance"); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.getChildAt(labels(rows).indexOf("Roadside assistance")).performClick();
        SettingsTab.idle();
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
