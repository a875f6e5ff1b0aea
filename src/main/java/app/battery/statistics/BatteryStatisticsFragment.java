/*
 * Shows a battery dashboard: a data-bound layout and a bar chart of battery percentages, both
 * filled by callbacks from a presenter. The presenter is created in onCreate, attached and asked
 * to load statistics once the view exists, and detached when the view is destroyed. Durations
 * arrive in seconds and are split into whole hours and minutes by a chain of integer divisions.
 * Each time new statistics arrive the chart is cleared and rebuilt, with bars colored by a 20
 * percent threshold and both Y axes fixed to 0–100.
 */
package app.battery.statistics;

import actions.ActionCallbacks;

import app.views.Theme;

import app.analytics.Analytics;
import app.bike.BatteryStatisticsPresenter;
import app.base2.BaseFragment;
import app.common.utils.UiUtils;
import app.databinding.BatteryStatusBinding;
import app.level.LevelLayoutHelper;

import animation.ViewAnimations;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public final class BatteryStatisticsFragment extends BaseFragment<Object> implements Theme, ActionCallbacks {

    /**
     * Shared factory for new instances; the public Factory constructor ignores its marker argument
     * and delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Null until onCreateView inflates the layout, so presenter callbacks that arrive earlier skip
     * their text updates.
     */
    private BatteryStatusBinding binding;

    /**
     * Latest statistics from the presenter; createBarData takes one bar per element from it, in
     * list order.
     */
    private List<CTBatteryStatisticsModel> batteryDetails;
    private BatteryStatisticsPresenter batteryPresenter;
    /**
     * Measured height of the footer container, overwritten on each global layout pass of the root
     * view.
     */
    private int chartHeight;
    /**
     * True only while renderBarChart runs from setBatteryDetails; it is cleared as soon as that
     * call returns.
     */
    private boolean isDrawingChart;
    private ViewAnimations tracker;
    private Bike bike;

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BatteryStatisticsFragment create() {
            return new BatteryStatisticsFragment();
        }
    }

    // Labels only the 0, 50 and 100 marks of the axis.
    public static final class AxisValueFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // With the right axis forced to five labels over 0–100, labels fall at 0, 25, 50, 75
            // and 100, so 25 and 75 come back as empty strings.
            return (value == 0.0f || value == 50.0f || value == 100.0f) ? String.valueOf((int) value) : "";
        }
    }

    @Override 
    public void showChargeHours(int seconds) {
        // The seconds become an "Xh Ym" text, e.g. 5400 seconds gives "1h 30m".
        if (binding != null) binding.setSubtitle(formatSecondsDuration(seconds));
    }

    @Override
    public void setBatteryDetails(List<CTBatteryStatisticsModel> batteryDetails) {
        // Stored even without a binding, but the chart is drawn only here, so data that arrives
        // before the view exists stays undrawn until the next call.
        this.batteryDetails = batteryDetails;
        if (binding != null) {
            BarChart chart = this.binding.batteryChart;
            renderBarChart(chart);
            isDrawingChart = false;
        }
    }

    @Override 
    public void clearData() {
    }

    @Override 
    public void showChargeMinutes(int seconds) {
        if (binding != null) binding.setUnit(formatSecondsDuration(seconds));
    }

    @Override 
    public void showRemainingTime(int seconds) {
        if (binding != null) binding.setSummary(formatSecondsDuration(seconds));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker and presenter live as long as the fragment instance, so they survive the
        // view being destroyed and recreated.
        tracker = new ViewAnimations();
        batteryPresenter = new BatteryStatisticsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container here; the fragment manager adds the returned
        // root view itself.
        BatteryStatusBinding batteryBinding = BatteryStatusBinding.inflate(inflater, container, false);
        binding = batteryBinding;
        if (batteryBinding != null) {
            View statisticsRoot = batteryBinding.getRoot();
            if (statisticsRoot != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(statisticsRoot, this.requireActivity(), null);
            }
        }
        subscribeKeyboard();
        ViewDataBinding root = this.binding;
        return root != null ? root.getRoot() : null;
    }

    @Override
    public void updateBatteryState(CTCurrentBatteryStateModel batteryCurrentState) {
        if (this.binding != null) this.binding.setBatteryState(batteryCurrentState);

        BatteryStatusBinding batteryStatusBinding = binding;
        if (batteryStatusBinding != null) {
            // No battery percentage gives a fixed resource string; charging with a full-charge
            // time gives the time left until full; otherwise the last update time is shown. A
            // missing date falls back to the current time.
            String title = (batteryCurrentState.getBatteryPercentage() == null) ?
                    getString(2131953355) :
                    (Boolean.TRUE.equals(batteryCurrentState.isCharging()) &&
                            batteryCurrentState.getFullChargeIndication() != null &&
                            String.valueOf(batteryCurrentState.getFullChargeIndication()).length() > 0) ?
                            formatTimeUntilFullCharge(
                                batteryCurrentState.getFullChargeIndication() == null ?
                                    new Date() :
                                    batteryCurrentState.getFullChargeIndication()
                            ) :
                            formatLastUpdate(
                                batteryCurrentState.getLastBatteryUpdateDate() == null ?
                                    new Date() :
                                    batteryCurrentState.getLastBatteryUpdateDate()
                            );
            batteryStatusBinding.setTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("batteryDashboard");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BatteryStatusBinding statusBinding = binding;
        if (statusBinding != null) {
            statusBinding.setTheme(this);
            // Runs on every layout pass of the root, keeping chartHeight equal to the footer's
            // latest measured height.
            statusBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> storeChartHeight(this, statusBinding));
            statusBinding.headerBinding.setModel(this);
            statusBinding.headerBinding.setSubtitle(getContext() != null ? getContext().getString(2131951696) : null);
        }

        // The presenter is attached to this view before statistics are requested, so the callbacks
        // from that load reach an attached view.
        if (batteryPresenter != null) batteryPresenter.attachAndSubscribe(this);
        if (batteryPresenter != null) batteryPresenter.loadBatteryStatistics(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BatteryStatisticsPresenter presenter = batteryPresenter;
        // Only the view link is dropped; the presenter object is kept and is attached again if the
        // view is recreated.
        if (presenter != null) presenter.detach();
    }

    @Override
    public void goBack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setBike(Bike bike) {
        // Kept in the field even when there is no binding to show it yet.
        this.bike = bike;

        BatteryStatusBinding statisticsBinding = binding;
        if (statisticsBinding != null) statisticsBinding.setBike(bike);
    }

    private static final void storeChartHeight(BatteryStatisticsFragment this$0, BatteryStatusBinding this_apply) {
        // Called from the layout listener with the fragment and its binding passed in explicitly.
        this$0.chartHeight = this_apply.footerContainer.getMeasuredHeight();
    }

    /**
     * Example: 5400000 ms is 90 minutes, giving hours 1 and minutes 30, so "1h 30m"; anything
     * under one minute has both parts zero and uses a resource string instead.
     */
    private final String formatDuration(int milliseconds) {
        int hours = hoursPart(milliseconds);
        int minutes = minutesPart(milliseconds);
        if (minutes == 0 && hours == 0) {
            String zeroDuration = getString(2131952735);
            return zeroDuration;
        } else {
            String format = String.format("%sh %sm", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
            return format;
        }
    }

    private final void resetChart(BarChart chart) {
        // Zoom and viewport are reset before the old data is cleared, so the next data set is
        // drawn at full view.
        chart.fitScreen();
        chart.clear();
        chart.invalidate();
    }

    private final String formatTimeUntilFullCharge(Date fullChargeDate) {
        // The gap between the full-charge time and now, in milliseconds; e.g. 8100000 ms ahead
        // gives hours 2 and minutes 15 for the format resource.
        int milliseconds = (int) (fullChargeDate.getTime() - new Date().getTime());
        int hours = hoursPart(milliseconds);
        int minutes = minutesPart(milliseconds);
        String fullChargeText = getString(2131951852);
        Object[] args = {hours, minutes};
        String format = String.format(fullChargeText, Arrays.copyOf(args, args.length));
        return format;
    }

    // Today shows the time of the update, any other day its date.
    private final String formatLastUpdate(Date lastUpdateDate) {
        UiUtils instance = UiUtils.INSTANCE;
        Context c = requireContext();
        // The date and time texts are both formatted up front from two pattern resources, and only
        // one of them is returned.
        String formattedDate = instance.formatDate(c, 2131952176, lastUpdateDate);
        Context c2 = requireContext();
        String formattedTime = instance.formatDate(c2, 2131952182, lastUpdateDate);

        LocalDate lastUpdateDateTime = new DateTime(lastUpdateDate).toLocalDate();
        LocalDateTime tomorrow = DateTime.now().toLocalDateTime();
        boolean isTomorrow = lastUpdateDateTime.plusDays(1).getDayOfYear() == tomorrow.getDayOfYear() && lastUpdateDateTime.plusDays(1).getYear() == tomorrow.getYear();

        // Day of year and year are compared in the default time zone; a match means the update
        // happened on the current calendar day.
        if (lastUpdateDateTime.getDayOfYear() != tomorrow.getDayOfYear() || lastUpdateDateTime.getYear() != tomorrow.getYear()) {
            if (isTomorrow) {
                String string = getString(2131951707);
                String format = String.format(string, Arrays.copyOf(new Object[]{formattedDate}, 1));
                return format;
            }
            String string = getString(2131951707);
            String format = String.format(string, Arrays.copyOf(new Object[]{formattedDate}, 1));
            return format;
        }
        String string = getString(2131951709);
        String format = String.format(string, Arrays.copyOf(new Object[]{formattedTime}, 1));
        return format;
    }

    /**
     * Builds one bar per statistics element, e.g. percentages [80, null, 15] give bars at x 0, 1
     * and 2 with heights 80, 0 and 15; a missing percentage counts as 0.
     */
    private final BarDataSet createBarData() {
        List<CTBatteryStatisticsModel> list = batteryDetails;
        ArrayList values = list != null ? new ArrayList(list.size()) : null;

        if (batteryDetails != null) {
            for (CTBatteryStatisticsModel dataPoint : batteryDetails) {
                Integer firstPercentage = dataPoint.getBatteryPercentage();
                values.add(firstPercentage != null ? firstPercentage.intValue() : 0f);
            }
        }

        List<BarEntry> values2 = new ArrayList<>();
        // Parallel to the entry list, so color i belongs to bar i, as setColors expects.
        List<Integer> colorsList = new ArrayList<>();

        if (values != null) {
            int i = 0;
            for (Object obj : values) {
                float val = ((Number) obj).floatValue();
                values2.add(new BarEntry(i, val));
                // Bars at or below 20 get a color of their own.
                if (val <= 20.0f) {
                    colorsList.add(ContextCompat.getColor(requireContext(), 2131099702));
                } else {
                    colorsList.add(ContextCompat.getColor(requireContext(), 2131099701));
                }
                i++;
            }
        }

        // The label is empty because the legend is disabled in configureChart; values and
        // highlight colors are hidden or made transparent so only the bars show.
        BarDataSet data = new BarDataSet(values2, "");
        data.setColors(colorsList);
        data.setDrawValues(false);
        data.setHighLightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        return data;
    }

    private final void renderBarChart(BarChart chart) {
        // Every render starts from a cleared chart, so no bars from earlier data remain.
        isDrawingChart = true;

        resetChart(chart);
        BarDataSet barData = createBarData();

        if (binding != null) {
            BarData data = new BarData();
            // Half the x spacing of 1 between entries, leaving a gap as wide as each bar.
            data.setBarWidth(0.5f);
            data.setValueTextColor(0);
            data.addDataSet(barData);
            // The previous data object is detached before the new one is set.
            chart.setData(null);
            chart.setData(data);
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
            YAxis rightAxisView = chart.getAxisRight();
            rightAxisView.setEnabled(true);
            // Fixed 0–100 range so bar heights read directly as percentages, whatever the data's
            // own minimum and maximum.
            rightAxisView.setAxisMaximum(100.0f);
            rightAxisView.setAxisMinimum(0.0f);
            rightAxisView.setLabelCount(5, true);
            rightAxisView.setTextColor(ContextCompat.getColor(requireContext(), 2131099698));
            rightAxisView.setValueFormatter(new AxisValueFormatter());
            rightAxisView.setDrawGridLines(false);
            // The left axis gets the same 0–100 range but draws nothing; bars are plotted against
            // the left axis by default, so this keeps them aligned with the visible right-axis
            // scale.
            YAxis leftAxisView = chart.getAxisLeft();
            leftAxisView.setEnabled(true);
            leftAxisView.setDrawLabels(false);
            leftAxisView.setDrawAxisLine(false);
            leftAxisView.setDrawGridLines(false);
            leftAxisView.setAxisMinimum(0.0f);
            leftAxisView.setAxisMaximum(100.0f);
            configureChart(chart);
            chart.invalidate();
        }
    }

    private final void configureChart(BarChart chart) {
        chart.setDrawValueAboveBar(false);
        chart.setDrawBarShadow(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setDragEnabled(false);
        // Pads the x range by half a bar so the first and last bars are not cut off at the edges.
        chart.setFitBars(true);

        List<Integer> list = new ArrayList<>();
        if (batteryDetails != null) {
            for (CTBatteryStatisticsModel dataPoint : batteryDetails) {
                Number firstPercentage = dataPoint.getBatteryPercentage();
                if (firstPercentage != null) list.add(firstPercentage.intValue());
            }
            // Set only when statistics exist, replacing any listener from an earlier render.
            chart.setOnChartValueSelectedListener(new ChartSelectionListener(chart));
        }
    }

    private final String formatSecondsDuration(int seconds) {
        // Seconds become milliseconds for formatDuration, e.g. 3660 seconds gives 3660000 ms and
        // "1h 1m".
        return formatDuration(seconds * 1000);
    }

    private int hoursPart(int milliseconds) {
        // Whole hours from total minutes, e.g. 90 minutes gives 1.
        return totalMinutes(milliseconds) / 60;
    }

    private int totalMinutes(int milliseconds) {
        return totalSeconds(milliseconds) / 60;
    }

    private int minutesPart(int milliseconds) {
        // Minutes left after whole hours, e.g. 90 minutes gives 30.
        return totalMinutes(milliseconds) % 60;
    }

    private int totalSeconds(int milliseconds) {
        // Integer division drops the sub-second remainder, so 1999 ms counts as 1 second.
        return milliseconds / 1000;
    }
}
