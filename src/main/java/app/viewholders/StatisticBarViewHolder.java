/*
 * Draws one statistics section as a bar chart inside a RecyclerView row. bind stores the section
 * id, chart type and per-bar Statistic list, then runs bindChart with the same values twice: on
 * the main chart and on the dummy chart, whose bars are flattened to a fixed placeholder height.
 * bindChart reads the stats field to colour each bar, so bind assigns stats before drawing. A
 * detail click sends the stored section id to the ChartNavigator given through setListener.
 */
package app.viewholders;

import app.databinding.StatisticBarBinding;

import app.state.ChartType;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Statistic;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;

import app.listeners.DetailClickListener;
import listeners.ChartNavigator;

import app.model.SectionData;

import com.github.mikephil.charting.utils.ViewPortHandler;

public final class StatisticBarViewHolder extends RecyclerView.ViewHolder implements DetailClickListener {
    private StatisticBarBinding binding;
    /**
     * Empty until bind runs; onDetailClick forwards whatever id is held here.
     */
    private String selectedId = "";
    private ChartType chartType = ChartType.CALORIES;
    private ChartNavigator listener;
    /**
     * bind replaces this with the caller's list reference; bindChart indexes it by bar position.
     */
    private ArrayList<Statistic> stats = new ArrayList<>();
    /**
     * Overwritten by every bindChart call, so after bind it holds the count of the last chart
     * drawn.
     */
    private int barCount;

    public StatisticBarViewHolder(StatisticBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setListener(this);
    }
    /**
     * Label formatter for bar values: exactly zero gives "0", anything else the default float
     * text, so 12f becomes "12.0".
     */
    private static String formatValueLabel(float value, Entry e, int dataSetIndex,
                                           ViewPortHandler viewPortHandler) {
        if (value == 0.0)
            return "0";
        else
            return value + "";
    }
    private void bindChart(BarChart chart, List<Integer> data, boolean isWeek) {

        Context context = chart.getContext();
        boolean isDummy = false;
        // Identity check against the binding's dummy chart; with no binding the comparison is
        // against null, so the chart is drawn as a real one.
        if (chart.equals(binding != null ? binding.dummyChart : null)) {
            isDummy = true;
            // The dummy chart gets a fixed 0 to 25 range, and with every value forced to 1 below,
            // each placeholder bar fills one twenty-fifth of the plot height.
            com.github.mikephil.charting.components.AxisBase yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(25f);
        }
        barCount = data.size();

        List<BarEntry> bars = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int index = 0;
        // Bars sit at x positions 0 to n-1 in list order.
        for (int value : data) {
            if (isDummy) value = 1;
            bars.add(new BarEntry(index, value));
            index++;
        }

        if (binding != null) {
            com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(bars, "");
            // Week mode paints every bar one colour; otherwise a colour list with one entry per
            // bar is built.
            if (isWeek) {
                set.setColor(ContextCompat.getColor(context, 2131099955));
            } else {
                // Requires stats to hold at least as many entries as there are values, because
                // each index reads stats.get(i2) and a shorter list throws
                // IndexOutOfBoundsException.
                for (int i2 = 0; i2 < barCount; i2++) {
                    boolean isSelected = (i2 >= 0 && i2 < barCount);
                    // Bars whose statistic starts before the current time get a gradient colour by
                    // position; the others get a single flat colour.
                    boolean isPast = new Date().after(stats.get(i2).getFrom());

                    if (isSelected && isPast) {
                        // The fraction is the bar index over the bar count, so 4 bars get 0, 0.25,
                        // 0.5 and 0.75 and the first bar takes the start colour exactly.
                        colors.add(interpolateColor(context, 2131099697, 2131099695, (float) i2 / barCount));
                    } else {
                        colors.add(ContextCompat.getColor(context, 2131099696));
                    }
                }
                set.setColors(colors);
            }

            // Values are drawn but with transparent text of size 0, and the highlight is
            // transparent with alpha 0, so tapping still selects a bar without any visible change.
            set.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
            set.setValueTypeface(ResourcesCompat.getFont(context, 2131296264));
            set.setValueTextSize(0f);
            set.setDrawValues(true);
            set.setHighLightColor(ContextCompat.getColor(context, android.R.color.transparent));
            set.setHighLightAlpha(0);
            set.setHighlightEnabled(true);

            com.github.mikephil.charting.data.BarData data1 = new com.github.mikephil.charting.data.BarData();
            data1.setBarWidth(.5f);
            data1.addDataSet(set);
            data1.setDrawValues(true);
            // The formatter applies to all values in this data object.
            data1.setValueFormatter(StatisticBarViewHolder::formatValueLabel);
            chart.setData(data1);

            chart.setExtraBottomOffset(0);

            // X-axis labels are hidden by colour and size and the grid and axis line are turned
            // off, leaving only the bars.
            com.github.mikephil.charting.components.XAxis xa = chart.getXAxis();
            xa.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
            xa.setTextColor(ContextCompat.getColor(chart.getContext(), android.R.color.transparent));
            xa.setTypeface(ResourcesCompat.getFont(chart.getContext(), 2131296264));
            xa.setDrawGridLines(false);
            xa.setTextSize(0f);
            xa.setDrawAxisLine(false);
            xa.setYOffset(0f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawLabels(false);


            // The left axis starts at 0 so bars rise from the baseline; on the dummy chart the 25
            // maximum set earlier stays in place.
            com.github.mikephil.charting.components.AxisBase yAxis = chart.getAxisLeft();
            yAxis.setDrawLabels(false);
            yAxis.setDrawGridLines(false);
            yAxis.setDrawAxisLine(false);
            yAxis.setAxisMinimum(0f);

            // Offsets are read in pixels from dimension resources and passed to
            // setViewPortOffsets, which fixes the plot area instead of letting the library compute
            // it.
            float offsetLeft = context.getResources().getDimensionPixelOffset(2131166803);
            float offsetRight = context.getResources().getDimensionPixelOffset(2131166804);
            float offsetTop = context.getResources().getDimensionPixelOffset(2131166805);
            float offsetBottom = context.getResources().getDimensionPixelOffset(2131166802);

            chart.setDrawValueAboveBar(false);
            chart.setDrawBarShadow(false);
            chart.getLegend().setEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.setViewPortOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom);
            // Only non-week charts animate their bars upward over 500 ms; invalidate then forces
            // the redraw with the new data.
            if (!isWeek) {
                chart.animateY(500);
            }
            chart.invalidate();
        }
    }
    /**
     * Resolves both colour resources and returns an endpoint directly for fraction 0 or 1;
     * otherwise it blends hue, saturation and value linearly, so 0.5 gives the midpoint of each
     * component.
     */
    private int interpolateColor(Context context, int color1, int color2, float fraction) {
        int a1 = ContextCompat.getColor(context, color1);
        int a2 = ContextCompat.getColor(context, color2);

        if (fraction == 0) {
            return a1;
        }
        if (fraction == 1) {
            return a2;
        }

        // Convert colors to HSV format
        float[] hsvColor1 = new float[3];
        float[] hsvColor2 = new float[3];
        Color.colorToHSV(a1, hsvColor1);
        Color.colorToHSV(a2, hsvColor2);

        // Interpolate between the two colors
        for (int i = 0; i < 3; i++) {
            // hsvColor2 doubles as the output: component i is read before only that component is
            // overwritten, so the other components are not disturbed.
            hsvColor2[i] = hsvColor1[i] + (hsvColor2[i] - hsvColor1[i]) * fraction;
        }

        // Convert interpolated color back to RGB format
        return Color.HSVToColor(hsvColor2);
    }
    @Override
    public void onDetailClick() {
        // Does nothing until setListener has supplied a navigator.
        if (listener != null) {
            listener.openChart(selectedId);
        }
    }
    /**
     * The section id serves as both the displayed title and the id sent on detail clicks.
     */
    public void bind(SectionData stat, ArrayList<Statistic> actualStats, boolean week) {
        if (binding != null) {
            binding.setTitle(stat.getId());
        }
        selectedId = stat.getId();
        chartType = stat.getChartType();
        // Assigned before either chart is drawn, because bindChart reads it for bar colours.
        stats = actualStats;
        if (binding != null) {
            // Both charts get the same values; bindChart recognises the dummy one and flattens its
            // bars.
            BarChart chart = binding.statisticDashboardItemBarChart;
            bindChart(chart, stat.getValues(), week);

            BarChart mBarChart = binding.dummyChart;
            bindChart(mBarChart, stat.getValues(), week);
        }
    }
    public void setListener(ChartNavigator listener) {
        this.listener = listener;
    }
}
