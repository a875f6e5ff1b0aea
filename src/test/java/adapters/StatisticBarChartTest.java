package adapters;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatisticBarBinding;
import app.model.SectionData;
import app.state.ChartType;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Statistic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import model.StatisticSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 43 (health statistics overview): the app's statistics adapter inflates a statistic row through
 * its binding and its view holder feeds the row's bar chart (MPAndroidChart stand-in) one bar per
 * value of the section, in order; the dummy chart gets as many bars of height 1, and a statistic whose
 * period has not started yet gets the flat colour.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticBarChartTest {

    @Test
    public void aStatisticSectionBecomesOneBarPerValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Statistic> stats = new ArrayList<>();
        for (long from : new long[]{0L, 60000L, System.currentTimeMillis() + 86400000L}) {
            Statistic stat = new Statistic();
            stat.setFrom(new Date(from));
            stats.add(stat);
        }
        SectionData section = new SectionData("Calories", Arrays.asList(12, 0, 30), ChartType.CALORIES);
        StatisticsAdapter adapter = new StatisticsAdapter(
                new ArrayList<>(Collections.singletonList(StatisticSection.factory.create(section))), null, stats, null);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        StatisticBarBinding binding = DataBindingUtil.getBinding(holder.itemView);
        BarData data = binding.statisticDashboardItemBarChart.getData();
        assertEquals(1, data.getDataSets().size());
        BarDataSet bars = data.getDataSets().get(0);
        assertEquals(3, bars.getEntryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, bars.getEntryForIndex(i).getX(), 0f);
            assertEquals(section.getValues().get(i), bars.getEntryForIndex(i).getY(), 0f);
        }
        assertEquals(ContextCompat.getColor(activity, R.color.statistic_bar_upcoming), bars.getColor(2));

        BarDataSet dummy = binding.dummyChart.getData().getDataSets().get(0);
        assertEquals(3, dummy.getEntryCount());
        assertEquals(1f, dummy.getEntryForIndex(2).getY(), 0f);
    }
}
