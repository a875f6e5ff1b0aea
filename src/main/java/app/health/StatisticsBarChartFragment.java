/*
 * Shows health statistics as two bar charts, the binding's barChart and secondChart, with summary
 * labels fed by a StatisticsComparisonPresenter. onCreate creates the presenter and reads the
 * CHART_TYPE argument. onViewCreated wires the binding, picks the metric and its label resources,
 * then attaches the presenter. When onStatisticsLoaded delivers data, the fragment stores the
 * lists and window dates, updates the date label, asks the presenter to compare periods, builds x
 * labels and renders both charts. preBars, currentIntervalData and postBars are laid out by
 * position in that order for entries, colors and most labels, so the three must stay aligned.
 */
package app.health;

import app.databinding.BikeChartBinding;

import app.ui.statistics.StatisticsComparisonPresenter;

import app.state.Period2;
import app.state.ChartType;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import com.privalio.drarorio.sdk.data.Statistic;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.common.utils.UiUtils;
import app.level.LevelLayoutHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import org.joda.time.DateTime;

import app.callbacks.ActionCallbacks;
import app.ui.comparison.ComparisonView;
import app.base2.BaseFragment;
import app.action.TroubleshootingUpdateAction;
import app.actions.AppStore;
import ui.chart.StatisticMarkerView;

public final class StatisticsBarChartFragment extends BaseFragment<Object> implements ComparisonView, RadioGroup.OnCheckedChangeListener, ActionCallbacks {

    /**
     * Entry point for creating the fragment; use newInstance so the CHART_TYPE argument is always
     * set.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Created in onCreate, attached in onViewCreated and detached in onDestroy; every use
     * null-checks it.
     */
    private StatisticsComparisonPresenter presenter;

    /**
     * Set in onCreateView; each method that touches the view null-checks it, so updates before
     * inflation are silently skipped.
     */
    private BikeChartBinding binding;
    /**
     * All four lists are replaced together by onStatisticsLoaded. previousIntervalData only goes
     * to the presenter, while the other three are concatenated into the drawn bars.
     */
    private List<Statistic> previousIntervalData = new ArrayList<>();
    private List<Statistic> currentIntervalData = new ArrayList<>();
    private List<Statistic> preBars = new ArrayList<>();
    private List<Statistic> postBars = new ArrayList<>();

    private String chartType;
    /**
     * Stays CALORIES until selectChartType runs in onViewCreated; it picks the metric values,
     * label resources and the analytics screen name.
     */
    private ChartType chartMetric = ChartType.CALORIES;
    private Period2 interval;
    /**
     * Both stay null until updateMetricLabels runs; while null, onTopValueUpdated and
     * onAverageUpdated leave their labels unchanged.
     */
    private Integer incrementalTopFormatRes;
    private Integer incrementalAverageFormatRes;
    /**
     * startDate and endDate bound the shown window; isInRange and the week labels read them, and
     * they stay null until data arrives.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Set only by onDateSelected; read when coloring bars and when computing the navigation flags.
     */
    private Date selectedDate;
    /**
     * True from the start of the first renderChart call until onStatisticsLoaded has drawn both
     * charts.
     */
    private boolean updatingChart;

    public static final class Factory {

        private Factory() {
        }

        /**
         * The marker argument is not used; Companion is built through this constructor with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores type under "CHART_TYPE", which onCreate and onViewCreated read back; a null type
         * fails the not-null check.
         */
        public final StatisticsBarChartFragment newInstance(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            StatisticsBarChartFragment statsBarChartFragment = new StatisticsBarChartFragment();
            Bundle args = new Bundle();
            args.putString("CHART_TYPE", type);
            statsBarChartFragment.setArguments(args);
            return statsBarChartFragment;
        }

    }

    /**
     * One color per bar, by position: padding slots, then each current-interval statistic, then
     * padding again. buildBarEntries lays out preBars, current data and postBars, so the colors
     * line up only when the padding slots are counted from preBars and postBars. With no interval the
     * list stays empty.
     */
    private BarDataSet applyBarStyle(BarDataSet barDataSet) {
        List<Integer> arrayList = new ArrayList<>();
        Period2 period = this.interval;
        if (period != null) {
            int paddingEntries = preBars.size();
            for (int i = 0; i < paddingEntries; i++) {
                arrayList.add(ContextCompat.getColor(requireContext(), 2131099696));
            }
            int currentIndex = 0;
            for (Statistic statistic : this.currentIntervalData) {
                currentIndex++;
                // A bar gets the blended color only when its period has already begun and
                // selectedDate falls before its end; every other bar, including all bars when
                // selectedDate is null, gets the plain color.
                boolean started = new Date().after(statistic.getFrom());
                Date date = this.selectedDate;
                boolean selected = date != null && date.before(statistic.getTill());
                if (started && selected) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The fraction runs from 0 for the first statistic up to (size-1)/size for the
                    // last and never reaches 1. With 7 statistics the bars get 0, 1/7 … 6/7, so
                    // the first bar uses the start color exactly.
                    arrayList.add(blendColor(requireContext, 2131099697, 2131099695, ((float) (currentIndex - 1)) / ((float) this.currentIntervalData.size())));
                } else {
                    arrayList.add(ContextCompat.getColor(requireContext(), 2131099696));
                }
            }
            int paddingEntries2 = postBars.size();
            for (int i2 = 0; i2 < paddingEntries2; i2++) {
                arrayList.add(ContextCompat.getColor(requireContext(), 2131099696));
            }
        }
        barDataSet.setColors(arrayList);
        // Value labels are drawn but with a transparent color and zero size, so nothing shows. The
        // transparent highlight with alpha 0 lets a tap select a bar without drawing an overlay.
        barDataSet.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        barDataSet.setValueTypeface(ResourcesCompat.getFont(requireContext(), 2131296264));
        barDataSet.setValueTextSize(0.0f);
        barDataSet.setDrawValues(true);
        barDataSet.setHighLightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        barDataSet.setHighLightAlpha(0);
        barDataSet.setHighlightEnabled(true);
        return barDataSet;
    }

    /**
     * Called with true from onLoadingStarted and with false from onLoadingEnded.
     */
    private void setPresenterLoading(boolean z) {
        StatisticsComparisonPresenter statisticsComparisonPresenter = this.presenter;
        if (statisticsComparisonPresenter != null) {
            statisticsComparisonPresenter.refresh(z);
        }
    }

    /**
     * True only when the date and both window bounds are non-null and the date lies strictly
     * between them; a date equal to startDate or endDate counts as outside.
     */
    private boolean isInRange(Date date) {
        Date date2;
        return (date == null || (date2 = this.startDate) == null || !date2.before(date) || this.endDate == null || !this.endDate.after(date)) ? false : true;
    }

    /**
     * Renders one chart from the current fields. The old data is cleared before new data is set.
     * The main chart gets a fixed 0–100 axis because its entries are percentages, while the
     * secondary chart keeps raw values.
     */
    private void renderChart(BarChart chart, ArrayList<String> arrayList) {
        updatingChart = true;
        updateNavigationButtons();
        resetChart(chart);
        BikeChartBinding currentBinding = this.binding;
        boolean chartIsMain = Intrinsics.areEqual(chart, currentBinding != null ? currentBinding.barChart : null);
        if (chartIsMain) {
            setAxisRange(chart);
        }
        BarDataSet barDataSet = new BarDataSet(buildBarEntries(chartIsMain), "");
        applyBarStyle(barDataSet);
        BikeChartBinding currentBinding2 = this.binding;
        if (currentBinding2 != null) {
            BarData barData = new BarData();
            barData.removeDataSet(0);
            barData.addDataSet(barDataSet);
            barData.setDrawValues(true);
            barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatValueLabel(value, entry, dataSetIndex, viewPortHandler));
            chart.setData(null);
            chart.setData(barData);
            // The data is read back from the chart and both the data and the chart are notified,
            // so min/max values and axis ranges are recalculated for the new set.
            barData = (BarData) chart.getData();
            barData.notifyDataChanged();
            chart.notifyDataSetChanged();
            // Extra offsets in order left, top, right, bottom: 3 above and 2 below the plot.
            chart.setExtraOffsets(0.0f, 3.0f, 0.0f, 2.0f);
            chart.getAxisRight().setEnabled(false);
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setDrawLabels(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setAxisMinimum(0.0f);
            configureXAxis(chart, arrayList);
            // configureChart runs after the data is set; only the secondary chart gets a marker
            // and the selection listener.
            configureChart(chart, chartIsMain);
            chart.invalidate();
        }
    }

    /**
     * Zero becomes "0"; any other value uses Float's string form, so 12f becomes "12.0".
     */
    private static String formatValueLabel(float f, Entry entry, int i, ViewPortHandler viewPortHandler) {
        return f == 0.0f ? "0" : f + "";
    }

    /**
     * Entry x is the position in the concatenated list, matching the color and label order. For
     * the main chart (z true) each value becomes a percentage of the largest, and a result below 2
     * gets 2 added. For example, a max of 400 and a value of 6 give 1.5% and then 3.5, so even a
     * zero bar shows as 2. The secondary chart keeps raw values.
     */
    private ArrayList<BarEntry> buildBarEntries(boolean z) {
        ArrayList<BarEntry> arrayList = new ArrayList<>();
        ArrayList<Statistic> allStats = new ArrayList<>();
        allStats.addAll(preBars);
        allStats.addAll(currentIntervalData);
        allStats.addAll(postBars);
        List<Integer> metricValues = extractMetricValues(allStats, chartMetric);
        // maxOrNull yields null only for an empty list, in which case the loop below adds nothing.
        Integer num = (Integer) CollectionsKt.maxOrNull(metricValues);
        int i = 0;
        // values are scaled against the largest one, or 100 when there is none
        float intValue = num != null ? (float) num.intValue() : 100.0f;
        for (Integer num2 : metricValues) {
            int index = i;
            i++;
            float current = (float) num2.intValue();
            // When every value is 0 the largest is 0 too, so the percentage is forced to 0 instead
            // of dividing by zero.
            float percentage = intValue == 0.0f ? 0.0f : (current / intValue) * 100.0f;
            if (z) {
                current = percentage;
                if (2.0f > percentage) {
                    current = 2.0f + percentage;
                }
            }
            arrayList.add(new BarEntry(index, current));
        }
        return arrayList;
    }

    /**
     * Returns one value per statistic in list order; a null metric, or any metric not matched
     * below, falls back to calories.
     */
    private ArrayList<Integer> extractMetricValues(List<Statistic> list, ChartType chartType) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Statistic statistic : list) {
            if (chartType == null) {
                arrayList.add(statistic.getCalories());
            } else {
                switch (chartType) {
                    case CALORIES:
                        arrayList.add(statistic.getCalories());
                        break;
                    case DISTANCE:
                        arrayList.add(statistic.getDistance());
                        break;
                    case SPEED:
                        arrayList.add(statistic.getAverageSpeed());
                        break;
                    case CO2:
                        arrayList.add(statistic.getCo2());
                        break;
                    default:
                        arrayList.add(statistic.getCalories());
                        break;
                }
            }
        }
        return arrayList;
    }

    /**
     * Produces one label per bar slot, read by index in configureXAxis's formatter. It returns an
     * empty list when no interval has been loaded. Any Period2 value other than DAY, WEEK or MONTH
     * throws NoWhenBranchMatchedException.
     */
    private ArrayList<String> buildXLabels() {
        ArrayList<String> labels = new ArrayList<>();
        Period2 period = this.interval;
        if (period != null) {
            // blank slots added after each hour label of the day view
            int blankBetween = 2;
            ArrayList<String> hourLabels;
            switch (period) {
                case DAY:
                    hourLabels = new ArrayList<>();
                    for (int i = 0; i < 25; i++) {
                        // Keeps hours 0, 3, 6 … 24, which is 9 labels. Each is followed by 2
                        // blanks, which places hour h at slot preBars.size() + h, for example "9"
                        // at preBars.size() + 9.
                        if (i == 0 || i % 3 == 0) {
                            hourLabels.add(String.valueOf(i));
                        }
                    }
                    break;
                // Week labels use one blank on each side rather than the padding bars. The loop
                // compares only the day of month, so it stops at the first day whose number
                // matches the end date. A 7-day week gives 1 + 6 + 1 + 1 = 9 labels.
                case WEEK: {
                    hourLabels = null;
                    DateTime startTime = new DateTime(this.startDate);
                    DateTime endTime = new DateTime(this.endDate);
                    labels.add("");
                    while (startTime.getDayOfMonth() != endTime.getDayOfMonth()) {
                        labels.add(String.valueOf(startTime.getDayOfMonth()));
                        startTime = startTime.plusDays(1);
                    }
                    labels.add(String.valueOf(endTime.getDayOfMonth()));
                    labels.add("");
                    blankBetween = 0;
                    break;
                }
                case MONTH: {
                    hourLabels = null;
                    int paddingEntries = preBars.size();
                    for (int i2 = 0; i2 < paddingEntries; i2++) {
                        labels.add("");
                    }
                    // Day d lands at slot preBars.size() + d - 1, and only multiples of 5 get
                    // text, so a 30-day month shows "5" … "30". With no current data only the
                    // padding blanks remain.
                    int count = currentIntervalData.size();
                    if (1 <= count) {
                        int i3 = 1;
                        while (true) {
                            if (i3 % 5 == 0) {
                                labels.add(String.valueOf(i3));
                            } else {
                                labels.add("");
                            }
                            if (i3 == count) {
                                break;
                            }
                            i3++;
                        }
                    }
                    int c2 = postBars.size();
                    for (int i4 = 0; i4 < c2; i4++) {
                        labels.add("");
                    }
                    blankBetween = 0;
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // hourLabels is non-null only for DAY, so only the day view is assembled here, as
            // padding, spaced hour labels, then padding.
            if (hourLabels != null) {
                List<String> copiedLabels = new ArrayList<>();
                copiedLabels.addAll(hourLabels);
                int paddingBefore = preBars.size();
                for (int i5 = 0; i5 < paddingBefore; i5++) {
                    labels.add("");
                }
                for (String str : copiedLabels) {
                    labels.add(str);
                    for (int i6 = 0; i6 < blankBetween; i6++) {
                        labels.add("");
                    }
                }
                int paddingAfter = postBars.size();
                for (int i8 = 0; i8 < paddingAfter; i8++) {
                    labels.add("");
                }
            }
        }
        return labels;
    }

    /**
     * Blends two color resources by fraction. Values of exactly 0 or 1 return the end colors
     * unchanged. Otherwise hue, saturation and value each move linearly: hues 0 and 120 at 0.5
     * give 60. The result overwrites endHsv before conversion.
     */
    private int blendColor(Context context, int startColorRes, int endColorRes, float fraction) {
        int c2 = ContextCompat.getColor(context, startColorRes);
        int c3 = ContextCompat.getColor(context, endColorRes);
        if (fraction == 0.0f) {
            return c2;
        }
        if (fraction == 1.0f) {
            return c3;
        }
        float[] startHsv = new float[3];
        float[] endHsv = new float[3];
        Color.colorToHSV(c2, startHsv);
        Color.colorToHSV(c3, endHsv);
        for (int i = 0; i < 3; i++) {
            float startValue = startHsv[i];
            endHsv[i] = startValue + (endHsv[i] - startValue) * fraction;
        }
        return Color.HSVToColor(endHsv);
    }

    /**
     * fitScreen resets any zoom or pan and clear drops the previous data, so the next render
     * starts from a blank chart.
     */
    private void resetChart(BarChart chart) {
        chart.fitScreen();
        chart.clear();
        chart.invalidate();
    }

    /**
     * Hands the previous and current interval data and the active metric to the presenter for
     * comparison.
     */
    private void notifyPresenter() {
        List<Statistic> previous = previousIntervalData;
        List<Statistic> current = currentIntervalData;
        ChartType chartType = chartMetric;
        StatisticsComparisonPresenter statisticsComparisonPresenter = this.presenter;
        if (statisticsComparisonPresenter != null) {
            statisticsComparisonPresenter.comparePeriods(previous, current, chartType);
        }
    }

    /**
     * Sets the shared chart look. When z is false (the secondary chart), the marker gets the same
     * pre, current and post concatenation as buildBarEntries, so an entry's x index lines up with
     * its Statistic.
     */
    private void configureChart(BarChart chart, boolean z) {
        chart.setDrawValueAboveBar(false);
        chart.setDrawBarShadow(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getDescription().setEnabled(false);
        if (!z) {
            ArrayList<Statistic> allStats = new ArrayList<>();
            allStats.addAll(preBars);
            allStats.addAll(currentIntervalData);
            allStats.addAll(postBars);
            Context context = chart.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ChartType chartType = chartMetric;
            Period2 period = interval;
            chart.setMarker(new StatisticMarkerView(context, 2131558683, chartType, allStats, period));
            chart.setOnChartValueSelectedListener(new ChartValueSelectedListener(chart));
        }
    }

    /**
     * A fixed 0–100 range matches the percentage entries, so the largest bar reaches the top.
     */
    private void setAxisRange(BarChart chart) {
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setAxisMaximum(100.0f);
    }

    /**
     * Compares the argument with three string resources; null or any unmatched text selects
     * CALORIES.
     */
    private void selectChartType(String str) {
        chartMetric = Intrinsics.areEqual(str, getString(2131953084))
                ? ChartType.SPEED : Intrinsics.areEqual(str, getString(2131952242))
                ? ChartType.DISTANCE : Intrinsics.areEqual(str, getString(2131951861))
                ? ChartType.CO2 : ChartType.CALORIES;
    }

    /**
     * Writes the period text into labelFive. DAY uses the locale's long date format. WEEK prints
     * only the start day number when both dates share a month, the start with month when they
     * share a year, and the full start otherwise. MONTH prints "1 - N" plus a formatted date,
     * where N is that month's last day, so a 30-day month gives "1 - 30 …".
     */
    private void updateDateLabel(Period2 period, Date date, Date date2) {
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            String str;
            switch (period) {
                case DAY:
                    str = DateFormat.getDateInstance(1, Locale.getDefault()).format(date);
                    break;
                case WEEK:
                    boolean sameMonth = Intrinsics.areEqual(new DateTime(date).monthOfYear(), new DateTime(date2).monthOfYear());
                    boolean sameYear = new DateTime(date).getYear() == new DateTime(date2).getYear();
                    UiUtils instance = UiUtils.INSTANCE;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String day = instance.formatDate(requireContext, 2131952187, date);
                    Context requireContext2 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    String end = instance.formatDate(requireContext2, 2131952186, date2);
                    Context requireContext3 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    String dateMonth = instance.formatDate(requireContext3, 2131952188, date);
                    if (sameMonth) {
                        str = new DateTime(date).getDayOfMonth() + " - " + end;
                    } else if (sameYear) {
                        str = dateMonth + " - " + end;
                    } else {
                        str = day + " - " + end;
                    }
                    break;
                case MONTH:
                    int lastDay = new DateTime(date).dayOfMonth().getMaximumValue();
                    UiUtils instance2 = UiUtils.INSTANCE;
                    Context requireContext4 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    str = "1 - " + lastDay + " " + instance2.formatDate(requireContext4, 2131952184, date);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            currentBinding.setLabelFive(str);
        }
    }

    /**
     * Sets both incremental format fields even without a binding. Then, if the view exists, fills
     * the current, average and top key labels for the metric.
     */
    private void updateMetricLabels(ChartType chartType) {
        int topKeyRes;
        int avgKeyRes;
        int actualKeyRes;
        switch (chartType) {
            case CALORIES:
                actualKeyRes = 2131953170;
                avgKeyRes = 2131951693;
                topKeyRes = 2131952434;
                incrementalAverageFormatRes = 2131952402;
                incrementalTopFormatRes = 2131952386;
                break;
            case DISTANCE:
                actualKeyRes = 2131952399;
                avgKeyRes = 2131952398;
                topKeyRes = 2131952436;
                incrementalAverageFormatRes = 2131952404;
                incrementalTopFormatRes = 2131952388;
                break;
            case SPEED:
                actualKeyRes = 2131952401;
                avgKeyRes = 2131952400;
                topKeyRes = 2131952437;
                incrementalAverageFormatRes = 2131952405;
                incrementalTopFormatRes = 2131952389;
                break;
            case CO2:
                actualKeyRes = 2131952397;
                avgKeyRes = 2131952396;
                topKeyRes = 2131952435;
                incrementalAverageFormatRes = 2131952403;
                incrementalTopFormatRes = 2131952387;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setLabelEight(getString(actualKeyRes));
            currentBinding.setLabelThree(getString(avgKeyRes));
            currentBinding.setLabelFour(getString(topKeyRes));
        }
    }

    /**
     * Styles the x axis and sets one label per slot. The formatter truncates x to an int and
     * returns list[x] when in range, or "" otherwise. For example, x 3.0 gives list[3] and x -1
     * gives "".
     */
    private void configureXAxis(BarChart barChart, final ArrayList<String> list) {
        XAxis axis = barChart.getXAxis();
        axis.setDrawGridLines(false);
        axis.setDrawAxisLine(false);
        axis.setLabelCount(0);
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setTextColor(ContextCompat.getColor(barChart.getContext(), 2131099694));
        axis.setValueFormatter(null);
        axis.setYOffset(0.0f);
        axis.setTypeface(ResourcesCompat.getFont(barChart.getContext(), 2131296266));
        axis.setTextSize(12.0f);
        if (list != null) {
            axis.setLabelCount(list.size());
        }
        if (list != null) {
            axis.setValueFormatter(null);
            axis.setValueFormatter((f, axisBase) -> {
                String str = "";
                if (f >= 0.0f && list.size() > ((int) f)) {
                    str = list.get((int) f);
                }
                return str;
            });
        }
    }

    /**
     * Fields are stored first because updateDateLabel, buildXLabels and renderChart all read them.
     * One label list serves both charts. The secondary chart is drawn before the main one, and
     * updatingChart is cleared only after both. Without a binding the data is kept but nothing is
     * drawn.
     */
    @Override
    public void onStatisticsLoaded(List<Statistic> previousIntervalData, List<Statistic> currentIntervalData,
                                   List<Statistic> preBars, List<Statistic> postBars,
                                   Period2 interval, Date startDate, Date endDate) {
        Intrinsics.checkNotNullParameter(previousIntervalData, "previousIntervalData");
        Intrinsics.checkNotNullParameter(currentIntervalData, "currentIntervalData");
        Intrinsics.checkNotNullParameter(preBars, "preBars");
        Intrinsics.checkNotNullParameter(postBars, "postBars");
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.previousIntervalData = previousIntervalData;
        this.currentIntervalData = currentIntervalData;
        this.preBars = preBars;
        this.postBars = postBars;
        this.interval = interval;
        this.startDate = startDate;
        this.endDate = endDate;
        updateDateLabel(interval, startDate, endDate);
        notifyPresenter();
        ArrayList<String> list = buildXLabels();
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            BarChart secondary = currentBinding.secondChart;
            Intrinsics.checkNotNullExpressionValue(secondary, "statisticDetailsBarChart");
            renderChart(secondary, list);
            BarChart main = currentBinding.barChart;
            Intrinsics.checkNotNullExpressionValue(main, "dummyChart");
            renderChart(main, list);
            updatingChart = false;
            updateNavigationButtons();
        }
    }

    @Override
    public void onPresenterDetached() {
    }

    @Override
    public void onLoadingEnded() {
        setPresenterLoading(false);
    }

    /**
     * The presenter is created here so it exists before onViewCreated attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StatisticsComparisonPresenter();
        Bundle arguments = getArguments();
        this.chartType = arguments != null ? arguments.getString("CHART_TYPE") : null;
    }

    /**
     * Inflates without attaching to the container, then applies the level style to the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = BikeChartBinding.inflate(inflater, viewGroup, false);
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View root = currentBinding.getRoot();
            if (root != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
            }
        }
        BikeChartBinding currentBinding2 = this.binding;
        return currentBinding2 != null ? currentBinding2.getRoot() : null;
    }

    /**
     * Detaches the presenter when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsComparisonPresenter statisticsComparisonPresenter = this.presenter;
        if (statisticsComparisonPresenter != null) {
            statisticsComparisonPresenter.detach();
        }
    }

    /**
     * Skipped until an average format resource is set. The average is cast to float before
     * formatting into labelTwo, and the incremental text goes to labelOne.
     */
    @Override
    public void onAverageUpdated(double average, String incrementalAverage) {
        Intrinsics.checkNotNullParameter(incrementalAverage, "incrementalAverage");
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            Integer avgRes = this.incrementalAverageFormatRes;
            if (avgRes != null) {
                int avgResValue = avgRes;
                StringCompanionObject instance = StringCompanionObject.INSTANCE;
                String localizedFormat = getString(avgResValue);
                Intrinsics.checkNotNullExpressionValue(localizedFormat, "getString(...)");
                String format = String.format(localizedFormat, Arrays.copyOf(new Object[]{(float) average}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                currentBinding.setLabelTwo(format);
                currentBinding.setLabelOne(incrementalAverage);
            }
        }
    }

    /**
     * Stores the empty flag in the binding, then recomputes the navigation flags.
     */
    @Override
    public void onEmptyStateChanged(boolean z) {
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setFlagThree(z);
        }
        updateNavigationButtons();
    }

    @Override
    public void onLoadingStarted() {
        setPresenterLoading(true);
    }

    /**
     * Same pattern as onAverageUpdated, but the value is passed as a double and fills labelSeven
     * and labelSix.
     */
    @Override
    public void onTopValueUpdated(double topValue, String incrementalTop) {
        Intrinsics.checkNotNullParameter(incrementalTop, "incrementalTop");
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            Integer topRes = this.incrementalTopFormatRes;
            if (topRes != null) {
                int topResValue = topRes;
                StringCompanionObject instance = StringCompanionObject.INSTANCE;
                String localizedFormat = getString(topResValue);
                Intrinsics.checkNotNullExpressionValue(localizedFormat, "getString(...)");
                String format = String.format(localizedFormat, Arrays.copyOf(new Object[]{topValue}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                currentBinding.setLabelSeven(format);
                currentBinding.setLabelSix(incrementalTop);
            }
        }
    }

    /**
     * The screen name is "health." plus the lower-cased metric name, so CO2 gives "health.co2".
     * Locale.ROOT keeps the casing independent of the device language.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics instance = Analytics.INSTANCE;
        String trackingName = this.chartMetric.name();
        Locale locale = Locale.ROOT;
        String lowerCase = trackingName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        instance.trackScreen("health." + lowerCase);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any checked id other than the two compared here maps to DAY.
        Period2 period = i != 2131362909 ? i != 2131363590 ? Period2.DAY : Period2.WEEK : Period2.MONTH;
        switch (period) {
            case DAY:
                Analytics.track(TrackingEvent.HEALTH_REPORT_DISPLAYING_DAILY);
                break;
            case WEEK:
                Analytics.track(TrackingEvent.HEALTH_REPORT_DISPLAYING_WEEKLY);
                break;
            case MONTH:
                Analytics.track(TrackingEvent.HEALTH_REPORT_DISPLAYING_MONTHLY);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int averageFormatRes;
        ChartType chartType = this.chartMetric;
        switch (chartType) {
            case CALORIES:
                // The average format depends on both metric and period. For MONTH the same
                // resource as updateMetricLabels is chosen, and the 0 branch is unreachable
                // because period is always one of the three values.
                averageFormatRes = period != Period2.DAY ? period != Period2.WEEK ? period != Period2.MONTH ? 0 : 2131952402 : 2131952406 : 2131952390;
                break;
            case SPEED:
                averageFormatRes = period != Period2.DAY ? period != Period2.WEEK ? period != Period2.MONTH ? 0 : 2131952405 : 2131952409 : 2131952393;
                break;
            case DISTANCE:
                averageFormatRes = period != Period2.DAY ? period != Period2.WEEK ? period != Period2.MONTH ? 0 : 2131952404 : 2131952408 : 2131952392;
                break;
            case CO2:
                averageFormatRes = period != Period2.DAY ? period != Period2.WEEK ? period != Period2.MONTH ? 0 : 2131952403 : 2131952407 : 2131952391;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the average format changes here; the top format keeps the value set by
        // updateMetricLabels.
        this.incrementalAverageFormatRes = averageFormatRes;
        // The chosen period is dispatched to the global store as a TroubleshootingUpdateAction.
        AppStore.getStore().dispatch(new TroubleshootingUpdateAction(period));
    }

    /**
     * Only the navigation flags refresh here; bar colors pick up the new date on the next render.
     */
    @Override
    public void onDateSelected(Date newDate) {
        this.selectedDate = newDate;
        updateNavigationButtons();
    }

    /**
     * Wires the binding, radio group and level view to this fragment. The presenter is attached
     * last, after chartMetric and both format resources have been set.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setReport(this);
            RadioGroup radioGroup = currentBinding.optionGroup;
            radioGroup.setOnCheckedChangeListener(this);
            currentBinding.level.setModel(this);
            currentBinding.level.setTitle(this.chartType);
        }
        Bundle arguments = getArguments();
        selectChartType(arguments != null ? arguments.getString("CHART_TYPE") : null);
        updateMetricLabels(chartMetric);
        StatisticsComparisonPresenter statisticsComparisonPresenter = this.presenter;
        if (statisticsComparisonPresenter != null) {
            statisticsComparisonPresenter.attach(this);
        }
    }

    @Override
    public void onBackPressed() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * flagTwo is true when selectedDate lies outside the window and flagOne when the current time
     * does, each only while the filter is off. Since isInRange returns false for nulls, both flags
     * are true before any data loads unless the filter is on.
     */
    private void updateNavigationButtons() {
        BikeChartBinding currentBinding = this.binding;
        if (currentBinding != null) {
            boolean z = false;
            currentBinding.setFlagTwo(!isInRange(this.selectedDate) && !currentBinding.isFilterEnabled());
            if (!isInRange(new Date()) && !currentBinding.isFilterEnabled()) {
                z = true;
            }
            currentBinding.setFlagOne(z);
        }
    }

}
