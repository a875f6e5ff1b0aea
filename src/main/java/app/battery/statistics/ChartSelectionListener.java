/*
 * Reacts to bar selection on the chart: for a selected entry it computes the bar's bounds into a
 * new rectangle and fetches the entry's position against the left axis, handing that point back to
 * the pool. Neither result is stored or passed on, and clearing the selection does nothing.
 */
package app.battery.statistics;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public final class ChartSelectionListener implements OnChartValueSelectedListener {
    /**
     * The chart whose bars are measured, set once by the package-private constructor.
     */
    final BarChart chart;

    ChartSelectionListener(BarChart barChart) {
        this.chart = barChart;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        BarChart barChart;
        // A null entry skips all work.
        if (entry != null) {
            barChart = this.chart;
            RectF selectedRect = new RectF();
            barChart.getBarBounds((BarEntry)entry, selectedRect);
            // The position is only obtained and handed back to the pool.
            MPPointF.recycleInstance(this.chart.getPosition(entry, YAxis.AxisDependency.LEFT));
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
