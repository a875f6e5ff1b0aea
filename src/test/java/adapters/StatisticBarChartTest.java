package adapters;

import backend.AppBackend;
import backend.BackendServer;

import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.SignedInStart;
import app.actions.AppStore;
import app.databinding.RecyclerListBinding2;
import app.databinding.StatisticBarBinding;
import app.databinding.WeeklyReportBinding;
import app.health.StatisticsFragment;

import com.github.mikephil.charting.data.BarDataSet;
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
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 43 (health statistics overview): signed in with a connected bike, the Statistics tab lists the
 * weekly report button (weekly_report through the binding mapper) and one bar chart per chart the
 * health features show, titled as the screen names them; once the bike's statistics are loaded
 * (GET bike/{id}/stats on the back-end stand-in) each chart has one bar per statistic.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticBarChartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void theStatisticsTabShowsTheReportAndOneBarPerStatistic() throws Exception {
        SignedInStart.riderWithBike(server);
        DashboardActivity activity = (DashboardActivity) SignedInStart.launch();
        activity.findViewById(R.id.healthStatisticsItem).performClick();
        SignedInStart.settle(activity);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        assertTrue(screen instanceof StatisticsFragment);
        RecyclerView list = DataBindingUtil.<RecyclerListBinding2>getBinding(screen.getView()).recyclerView;
        WeeklyReportBinding report = DataBindingUtil.getBinding(list.getChildAt(0));
        assertNotNull(report);
        int statistics = AppStore.getStore().getState().getBikeStatisticsState().getBikeStatistics().size();
        assertTrue(statistics > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            // The charts do not all fit on the screen: the list is scrolled to each one.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            StatisticBarBinding chart = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            titles.add(chart.titleText.getText().toString());
            BarDataSet bars = chart.statisticDashboardItemBarChart.getData().getDataSets().get(0);
            assertEquals(statistics, bars.getEntryCount());
        }
        assertEquals(Arrays.asList("Calories", "Average speed", "Distance", "CO2 reduction"), titles);
    }
}
