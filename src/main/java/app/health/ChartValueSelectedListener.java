/*
 * Handles bar selection on a BarChart. On a non-null selection it asks the chart for the bar's
 * bounds and for its pixel position on the left axis, and hands the pooled position point straight
 * back. Clearing the selection does nothing.
 */
package app.health;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public final class ChartValueSelectedListener implements OnChartValueSelectedListener {

    final BarChart chart;

    ChartValueSelectedListener(BarChart barChart) {
        this.chart = barChart;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // The entry is cast to BarEntry, so this listener expects the chart's entries to be
        // BarEntry instances.
        if (entry != null) {
            BarChart it = this.chart;
            RectF rectF = new RectF();
            it.getBarBounds((BarEntry) entry, rectF);
            // getPosition returns a pooled MPPointF, and recycleInstance returns it to that pool.
            MPPointF.recycleInstance(it.getPosition(entry, YAxis.AxisDependency.LEFT));
        }
    }

    @Override
    public final void onNothingSelected() {
    }

}
