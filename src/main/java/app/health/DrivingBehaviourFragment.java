/*
 * Shows a weekly driving report for a bike: ride counts per time-of-day grouping and power
 * distribution per weekday, with the user compared against an average. onCreate builds the
 * presenter and reads bike and zalriVel from it. onViewCreated picks the week from
 * DashboardActivity's cached date and calls setWeek. setWeek fills the week fields, labels and
 * legend, attaches the presenter and requests the report for startDate to endDate. The presenter
 * answers through onReportLoaded, which looks up 22 groupings and passes them to bindReportData
 * and updatePowerBars, or through onError; onDestroyView detaches the presenter.
 */
package app.health;

import app.databinding.AnimatedIconBinding;
import app.databinding.CardDetailBinding;
import app.databinding.CardTextBinding;
import app.databinding.DrivingReportBinding;
import app.databinding.ToggleRowBinding;

import app.level.LevelLayoutHelper;

import app.common.utils.UiUtils;

import app.features.FeatureManager;
import app.features.HealthDashboardFeature;

import app.ui.statistics.DrivingBehaviourPresenter;

import animation.ViewAnimations;

import app.base2.BaseFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourModel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.joda.time.DateTime;

import prefs.AppPrefs;

import actions.ActionCallbacks;
import ui.TypefaceColorSpan;

import views.DrivingBehaviourView;

import enums.DrivingGrouping;

import app.analytics.Analytics;

public final class DrivingBehaviourFragment extends BaseFragment<Object> implements DrivingBehaviourView, ActionCallbacks {
    public static final Companion Companion = new Companion(null);
    private ViewAnimations dataHelper;
    /**
     * Read from the presenter in onCreate. While it is null, the week picker does nothing, the
     * expanded flag is not set and no seen-week preference is written.
     */
    private Bike bike;
    /**
     * Copied into the binding by setWeek, and only when it is non-null.
     */
    private ZalriVel zalriVel;
    private DrivingReportBinding binding;
    private DrivingBehaviourPresenter presenter;
    /**
     * Kept in step with the binding's subtitle by updateWeekLabel.
     */
    private String weekLabel;
    /**
     * The defaults cover the previous week. Joda's dayOfWeek 1 is Monday, so start is last week's
     * Monday at 00:00:00 and end is its Sunday at 23:59:59; the milliseconds keep the value they
     * had at the time of the call. For example, if today falls in ISO week 20, both dates fall in
     * week 19.
     */
    private Date startDate = DateTime.now().minusWeeks(1).withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
    private Date endDate = DateTime.now().minusWeeks(1).withDayOfWeek(7).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
    /**
     * ISO week number of the previous week, shown through the unit string until setWeek replaces
     * it.
     */
    private int weekOfWeek = DateTime.now().minusWeeks(1).getWeekOfWeekyear();
    /**
     * Passed to the week picker as its current selection. It starts as the current time and
     * becomes the chosen date in setWeek.
     */
    private Date selectedDate = new Date();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DrivingReportBinding drivingReportBindingInflate = DrivingReportBinding.inflate(inflater, viewGroup, false);
        this.binding = drivingReportBindingInflate;
        if (drivingReportBindingInflate != null) {
            View root = drivingReportBindingInflate.getRoot();
            if (root != null) {
                // Level styling is applied to the root, with the activity as context, before the
                // view is returned.
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
            }
        }
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding == null) {
            return null;
        }
        return drivingReportBinding.getRoot();
    }

    @Override
    public void openWeekPicker() {
        Bike bike = this.bike;
        if (bike == null) {
            return;
        }
        UiUtils uiUtils = UiUtils.INSTANCE;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The bike's start date from UiUtils is passed as epoch milliseconds together with the
        // current selection; these two longs are the picker's only input.
        long time = uiUtils.getBikeStartDate(contextRequireContext, bike).getTime();
        LevelLayoutHelper.Companion levelLayoutHelperCompanion = LevelLayoutHelper.Companion;
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        WeekPickerFragment weekPickerFragmentNewInstance = WeekPickerFragment.Companion.newInstance(time, this.selectedDate.getTime());
        // Shown in the activity's appContainer under the tag "week_picker".
        LevelLayoutHelper.Companion.showLevel(fragmentActivityRequireActivity, weekPickerFragmentNewInstance, "week_picker", null, app.R.id.appContainer);
    }

    private final void updateWeekLabel() {
        // While the fragment is detached this returns early, so weekLabel and the subtitle keep
        // their previous values.
        if (getContext() == null) {
            return;
        }
        UiUtils uiUtils = UiUtils.INSTANCE;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // Formats the startDate to endDate range using two string resources.
        String strFormatDates = uiUtils.formatDates(contextRequireContext, 2131953379, 2131952190, this.startDate, this.endDate);
        this.weekLabel = strFormatDates;
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding == null) {
            return;
        }
        drivingReportBinding.setSubtitle(strFormatDates);
    }

    /**
     * day uses java.util.Calendar numbering, as getShortWeekdays does: 1 is Sunday, 2 is Monday
     * and so on up to 7 for Saturday. The result is the first character of the locale's short
     * name, such as "M" for "Mon" in English.
     */
    private final String getDayInitial(int day) {
        String str = new DateFormatSymbols().getShortWeekdays()[day];
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        // Only one character is kept, so in locales where two weekdays share an initial the same
        // letter appears twice.
        String strSubstring = str.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return strSubstring;
    }

    /**
     * A linear scan that returns the first item whose grouping matches; any later duplicates are
     * ignored. If nothing matches it throws NoSuchElementException instead of returning null, so
     * callers depend on every grouping they ask for being present.
     */
    private final CTDrivingBehaviourModel findGrouping(CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel, DrivingGrouping grouping) {
        Object next;
        Iterator<CTDrivingBehaviourModel> it = cTDrivingBehaviourReportModel.getGroupedItem().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((CTDrivingBehaviourModel) next).getGrouping() == grouping) {
                break;
            }
        }
        CTDrivingBehaviourModel cTDrivingBehaviourModel = (CTDrivingBehaviourModel) next;
        if (cTDrivingBehaviourModel != null) {
            return cTDrivingBehaviourModel;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Sets the layout weight so bars share their row in proportion. It acts only when the view's
     * params are LinearLayoutCompat.LayoutParams; any other view is left unchanged.
     */
    private final void setBarWeight(View view, float f) {
        LinearLayout.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 instanceof LinearLayoutCompat.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.weight = f;
            // Assigning the params again makes the view request a new layout with the changed
            // weight.
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes seven (user, average) pairs in Monday-to-Sunday order. Each value v becomes an
     * animation progress of (100 − v) / 100, with the end progress from the user value and the
     * start progress from the average. For example, 30 gives 0.7, 100 gives 0.0 and 0 gives 1.0;
     * values outside 0 to 100 fall outside the 0 to 1 range.
     */
    private final void updatePowerBars(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14) {
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding == null) {
            return;
        }
        // If either the binding or its detail section is missing, all seven bars stay untouched.
        CardDetailBinding cardDetailBinding = drivingReportBinding.detailSection;
        if (cardDetailBinding == null) {
            return;
        }
        AnimatedIconBinding animatedIconBinding = cardDetailBinding.detailSection;
        animatedIconBinding.setEndProgress((100f - i) / 100f);
        animatedIconBinding.setStartProgress((100f - i2) / 100f);
        // The first six slots are labelled with Calendar days 2 to 7, Monday through Saturday,
        // which matches the Monday-first order of the pairs.
        cardDetailBinding.labelText.setText(getDayInitial(2));
        AnimatedIconBinding animatedIconBinding2 = cardDetailBinding.noteSection;
        animatedIconBinding2.setEndProgress((100f - i3) / 100f);
        animatedIconBinding2.setStartProgress((100f - i4) / 100f);
        cardDetailBinding.statusText.setText(getDayInitial(3));
        AnimatedIconBinding animatedIconBinding3 = cardDetailBinding.trailerSection;
        animatedIconBinding3.setEndProgress((100f - i5) / 100f);
        animatedIconBinding3.setStartProgress((100f - i6) / 100f);
        cardDetailBinding.counterText.setText(getDayInitial(4));
        AnimatedIconBinding animatedIconBinding4 = cardDetailBinding.badgeSection;
        animatedIconBinding4.setEndProgress((100f - i7) / 100f);
        animatedIconBinding4.setStartProgress((100f - i8) / 100f);
        cardDetailBinding.summaryText.setText(getDayInitial(5));
        AnimatedIconBinding animatedIconBinding5 = cardDetailBinding.headerSection;
        animatedIconBinding5.setEndProgress((100f - i9) / 100f);
        animatedIconBinding5.setStartProgress((100f - i10) / 100f);
        cardDetailBinding.actionText.setText(getDayInitial(6));
        AnimatedIconBinding animatedIconBinding6 = cardDetailBinding.extraSection;
        animatedIconBinding6.setEndProgress((100f - i11) / 100f);
        animatedIconBinding6.setStartProgress((100f - i12) / 100f);
        cardDetailBinding.hintText.setText(getDayInitial(7));
        AnimatedIconBinding animatedIconBinding7 = cardDetailBinding.footnoteSection;
        animatedIconBinding7.setEndProgress((100f - i13) / 100f);
        animatedIconBinding7.setStartProgress((100f - i14) / 100f);
        // Sunday's Calendar index 1 goes on the last slot, so the row reads Monday to Sunday.
        cardDetailBinding.captionText.setText(getDayInitial(1));
    }

    /**
     * In call order, the parameters are the average report, the user report, the user daily
     * report, four user ride counts and four average ride counts by time of day. Reports and
     * counts go into the binding unchanged. Each bar weight is a count expressed as a percentage
     * of its own report's total rides.
     */
    private final void bindReportData(CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel2, CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel3, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // totalRides comes from the second report (the user's) and divides the first four counts.
        // totalRides2 comes from the first report (the average) and divides the last four.
        int totalRides = cTDrivingBehaviourReportModel2.getTotalRides();
        int totalRides2 = cTDrivingBehaviourReportModel.getTotalRides();
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding == null) {
            return;
        }
        drivingReportBinding.setReport(cTDrivingBehaviourReportModel);
        drivingReportBinding.setWeeklyReport(cTDrivingBehaviourReportModel2);
        drivingReportBinding.setPreviousReport(cTDrivingBehaviourReportModel3);
        drivingReportBinding.setDistanceValue(i);
        drivingReportBinding.setTimeValue(i2);
        drivingReportBinding.setRangeValue(i3);
        drivingReportBinding.setBatteryValue(i4);
        drivingReportBinding.setEcoScore(i5);
        drivingReportBinding.setBrakingScore(i6);
        drivingReportBinding.setAccelerationScore(i7);
        drivingReportBinding.setSpeedValue(i8);
        NumberFormat numberFormat = NumberFormat.getInstance();
        // Distances are divided by 1000 using integer division before locale formatting, so 12,345
        // becomes "12" and 1,234,567 becomes "1,234" in English.
        drivingReportBinding.setSummary(numberFormat.format(Integer.valueOf(cTDrivingBehaviourReportModel2.getTotalDistance() / 1000)));
        drivingReportBinding.setTitle(numberFormat.format(Integer.valueOf(cTDrivingBehaviourReportModel.getTotalDistance() / 1000)));
        // Weights are skipped when there are no rides, which avoids a float division by zero that
        // would give NaN or infinity. For example, 3 morning rides out of 12 total gives a weight
        // of 25.0.
        if (totalRides > 0) {
            FrameLayout imageHolder = drivingReportBinding.chargeIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder, "rideTypeImageHolderBar");
            setBarWeight(imageHolder, (i / (float) totalRides) * 100.0f);
            FrameLayout imageHolder2 = drivingReportBinding.rangeIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder2, "rideTypeImageHolderBar");
            setBarWeight(imageHolder2, (i2 / (float) totalRides) * 100.0f);
            FrameLayout imageHolder3 = drivingReportBinding.batteryIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder3, "rideTypeImageHolderBar");
            setBarWeight(imageHolder3, (i3 / (float) totalRides) * 100.0f);
            FrameLayout imageHolder4 = drivingReportBinding.rideIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder4, "rideTypeImageHolderBar");
            setBarWeight(imageHolder4, (i4 / (float) totalRides) * 100.0f);
        }
        if (totalRides2 > 0) {
            FrameLayout imageHolder5 = drivingReportBinding.accelIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder5, "rideTypeImageHolderBar");
            setBarWeight(imageHolder5, (i5 / (float) totalRides2) * 100.0f);
            FrameLayout imageHolder6 = drivingReportBinding.scoreIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder6, "rideTypeImageHolderBar");
            setBarWeight(imageHolder6, (i6 / (float) totalRides2) * 100.0f);
            FrameLayout imageHolder7 = drivingReportBinding.brakingIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder7, "rideTypeImageHolderBar");
            setBarWeight(imageHolder7, (i7 / (float) totalRides2) * 100.0f);
            FrameLayout imageHolder8 = drivingReportBinding.speedIcon.frameRoot;
            Intrinsics.checkNotNullExpressionValue(imageHolder8, "rideTypeImageHolderBar");
            setBarWeight(imageHolder8, (i8 / (float) totalRides2) * 100.0f);
        }
        // hasData goes back to false once binding finishes, the same value onError sets. setWeek
        // is the only place that sets it to true.
        drivingReportBinding.setHasData(false);
    }

    /**
     * A null argument keeps the current week fields, which is how the default previous week gets
     * used. Any other date selects the ISO week that contains it: a Thursday in week 12 gives
     * startDate that week's Monday at 00:00:00, endDate its Sunday at 23:59:59 and weekOfWeek 12.
     * In both cases the label, the binding and the report request are refreshed.
     */
    public final void setWeek(DateTime dateTime) {
        if (dateTime != null) {
            this.selectedDate = dateTime.toDate();
            this.startDate = dateTime.withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
            this.endDate = dateTime.withDayOfWeek(7).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
            this.weekOfWeek = dateTime.getWeekOfWeekyear();
        }
        updateWeekLabel();
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding != null) {
            // Binds this fragment as drivingView and then sets hasData before the request, so it
            // stays true until onReportLoaded or onError sets it back.
            drivingReportBinding.setDrivingView(this);
            drivingReportBinding.setHasData(true);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = getString(2131953380);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The template's single format argument is weekOfWeek, boxed as an Integer.
            String str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.weekOfWeek)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            drivingReportBinding.setUnit(str);
            ZalriVel zalriVel = this.zalriVel;
            if (zalriVel != null) {
                drivingReportBinding.setZalriVel(zalriVel);
            }
            Bike bike = this.bike;
            if (bike != null) {
                // expanded is false only when the week-of-weekyear property of the bike's creation
                // date equals that of the previous week. The selected week plays no part in this
                // comparison.
                drivingReportBinding.setExpanded(!Intrinsics.areEqual(new DateTime(bike.getCreationDate()).weekOfWeekyear(), DateTime.now().minusWeeks(1).weekOfWeekyear()));
            }
            String string2 = getString(2131952233);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = getString(2131952848);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = getString(2131951763, string2, string3);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            // Highlight both legend entries inside the combined legend text
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string4);
            // Each span starts at the first occurrence of its part in the combined text, so both
            // parts have to appear in it. If the two parts are identical, both spans cover the
            // same range.
            int firstIndex = StringsKt.indexOf(string4, string2, 0, false);
            int length = string2.length() + firstIndex;
            int secondIndex = StringsKt.indexOf(string4, string3, 0, false);
            int length2 = string3.length() + secondIndex;
            Typeface font = ResourcesCompat.getFont(requireContext(), 2131296268);
            int color = ContextCompat.getColor(requireContext(), 2131099708);
            int color2 = ContextCompat.getColor(requireContext(), 2131100813);
            // SPAN_EXCLUSIVE_INCLUSIVE gives text inserted right after a part the same font and
            // colour, while text inserted before a part does not take them.
            spannableStringBuilder.setSpan(new TypefaceColorSpan(font, color), firstIndex, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new TypefaceColorSpan(font, color2), secondIndex, length2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            drivingReportBinding.detailSection.titleText.setText(spannableStringBuilder);
        }
        DrivingBehaviourPresenter drivingBehaviourPresenter = this.presenter;
        if (drivingBehaviourPresenter != null) {
            // Attached on every call, before the request, so that onReportLoaded or onError can
            // reach this view; onDestroyView detaches it.
            drivingBehaviourPresenter.attach(this);
        }
        DrivingBehaviourPresenter drivingBehaviourPresenter2 = this.presenter;
        if (drivingBehaviourPresenter2 == null) {
            return;
        }
        // The request uses the fields just set, so the requested range matches the label shown.
        drivingBehaviourPresenter2.requestReport(this.startDate, this.endDate);
    }

    @Override
    public void onReportLoaded(CTDrivingBehaviourReportModel averageDrivingBehaviour, CTDrivingBehaviourReportModel userDrivingBehaviour, CTDrivingBehaviourReportModel averageDailyDrivingBehaviour, CTDrivingBehaviourReportModel userDailyDrivingBehaviour) {
        Intrinsics.checkNotNullParameter(averageDrivingBehaviour, "averageDrivingBehaviour");
        Intrinsics.checkNotNullParameter(userDrivingBehaviour, "userDrivingBehaviour");
        Intrinsics.checkNotNullParameter(averageDailyDrivingBehaviour, "averageDailyDrivingBehaviour");
        Intrinsics.checkNotNullParameter(userDailyDrivingBehaviour, "userDailyDrivingBehaviour");
        // All 22 lookups run before anything is bound. If any grouping is missing, findGrouping
        // throws and neither the ride bars nor the power bars change.
        int userMorningRides = findGrouping(userDrivingBehaviour, DrivingGrouping.MORNING).getNumRides();
        int userAfternoonRides = findGrouping(userDrivingBehaviour, DrivingGrouping.AFTERNOON).getNumRides();
        int userEveningRides = findGrouping(userDrivingBehaviour, DrivingGrouping.EVENING).getNumRides();
        int userNightRides = findGrouping(userDrivingBehaviour, DrivingGrouping.NIGHT).getNumRides();
        int averageMorningRides = findGrouping(averageDrivingBehaviour, DrivingGrouping.MORNING).getNumRides();
        int averageAfternoonRides = findGrouping(averageDrivingBehaviour, DrivingGrouping.AFTERNOON).getNumRides();
        int averageEveningRides = findGrouping(averageDrivingBehaviour, DrivingGrouping.EVENING).getNumRides();
        int averageNightRides = findGrouping(averageDrivingBehaviour, DrivingGrouping.NIGHT).getNumRides();
        // The daily power values pair up by weekday in the call below, user Monday with average
        // Monday and so on through Sunday, in the order updatePowerBars expects.
        int avgPowerDistribution = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.MONDAY).getAvgPowerDistribution();
        int avgPowerDistribution2 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.TUESDAY).getAvgPowerDistribution();
        int avgPowerDistribution3 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.WEDNESDAY).getAvgPowerDistribution();
        int avgPowerDistribution4 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.THURSDAY).getAvgPowerDistribution();
        int avgPowerDistribution5 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.FRIDAY).getAvgPowerDistribution();
        int avgPowerDistribution6 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.SATURDAY).getAvgPowerDistribution();
        int avgPowerDistribution7 = findGrouping(userDailyDrivingBehaviour, DrivingGrouping.SUNDAY).getAvgPowerDistribution();
        int avgPowerDistribution8 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.MONDAY).getAvgPowerDistribution();
        int avgPowerDistribution9 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.TUESDAY).getAvgPowerDistribution();
        int avgPowerDistribution10 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.WEDNESDAY).getAvgPowerDistribution();
        int avgPowerDistribution11 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.THURSDAY).getAvgPowerDistribution();
        int avgPowerDistribution12 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.FRIDAY).getAvgPowerDistribution();
        int avgPowerDistribution13 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.SATURDAY).getAvgPowerDistribution();
        int avgPowerDistribution14 = findGrouping(averageDailyDrivingBehaviour, DrivingGrouping.SUNDAY).getAvgPowerDistribution();
        // Argument order matters here. averageDrivingBehaviour goes first as report,
        // userDrivingBehaviour second as weeklyReport, and the previousReport slot receives
        // userDailyDrivingBehaviour.
        bindReportData(averageDrivingBehaviour, userDrivingBehaviour, userDailyDrivingBehaviour, userMorningRides, userAfternoonRides, userEveningRides, userNightRides, averageMorningRides, averageAfternoonRides, averageEveningRides, averageNightRides);
        updatePowerBars(avgPowerDistribution, avgPowerDistribution8, avgPowerDistribution2, avgPowerDistribution9, avgPowerDistribution3, avgPowerDistribution10, avgPowerDistribution4, avgPowerDistribution11, avgPowerDistribution5, avgPowerDistribution12, avgPowerDistribution6, avgPowerDistribution13, avgPowerDistribution7, avgPowerDistribution14);
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The stack trace goes only to standard error; on screen the only change is that hasData
        // is set to false.
        t.printStackTrace();
        DrivingReportBinding drivingReportBinding = this.binding;
        if (drivingReportBinding == null) {
            return;
        }
        drivingReportBinding.setHasData(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter exists from here on. bike and zalriVel are read once here and are not
        // refreshed when the week changes.
        DrivingBehaviourPresenter drivingBehaviourPresenter = new DrivingBehaviourPresenter();
        this.presenter = drivingBehaviourPresenter;
        this.dataHelper = new ViewAnimations();
        Bike bike = drivingBehaviourPresenter == null ? null : drivingBehaviourPresenter.getBike();
        this.bike = bike;
        this.zalriVel = drivingBehaviourPresenter == null ? null : drivingBehaviourPresenter.getZalriVel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DrivingBehaviourPresenter drivingBehaviourPresenter = this.presenter;
        if (drivingBehaviourPresenter == null) {
            return;
        }
        // Pairs with the attach in setWeek, which runs again on the next onViewCreated.
        drivingBehaviourPresenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("health.reportDetails");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The cached date comes from DashboardActivity. Without one, setWeek keeps the default
        // previous week.
        Number cachedDate = DashboardActivity.Companion.getCachedDate();
        DateTime dateTime = null;
        if (cachedDate != null) {
            long jLongValue = cachedDate.longValue();
            dateTime = new DateTime(jLongValue);
        }
        setWeek(dateTime);
        FeatureManager featureManagerCompanion = FeatureManager.Companion.getInstance();
        if (featureManagerCompanion != null) {
            HealthDashboardFeature supportFeature = featureManagerCompanion.getSupportFeature();
            View view2 = null;
            if (supportFeature != null) {
                CardTextBinding cardTextBinding;
                CardTextBinding cardTextBinding2;
                DrivingReportBinding drivingReportBinding = this.binding;
                View card = (drivingReportBinding == null || (cardTextBinding = drivingReportBinding.speedCard) == null) ? null : cardTextBinding.card;
                if (card != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so a disabled feature removes the
                    // card from the layout instead of leaving a gap. Each card is changed only
                    // when the feature manager, its support feature and the card binding all
                    // exist.
                    card.setVisibility(supportFeature.isCalories() ? 0 : 8);
                }
                DrivingReportBinding drivingReportBinding2 = this.binding;
                if (drivingReportBinding2 != null && (cardTextBinding2 = drivingReportBinding2.distanceCard) != null) {
                    view2 = cardTextBinding2.card;
                }
                if (view2 != null) {
                    view2.setVisibility(supportFeature.isDistance() ? 0 : 8);
                }
            }
        }
        Bike bike = this.bike;
        if (bike != null) {
            // Remember which week's report was last viewed for this bike
            AppPrefs.getPrefs(requireContext()).edit().putInt("weeklyReportSeenWeek" + bike.getId(), new DateTime(DashboardActivity.Companion.getCachedDate()).getWeekOfWeekyear()).apply();
        }
        DrivingReportBinding drivingReportBinding3 = this.binding;
        if (drivingReportBinding3 == null) {
            return;
        }
        // The toggle row gets this fragment as its model. Its title and subtitle are set to null
        // when the fragment has no context.
        drivingReportBinding3.toggleRow.setModel(this);
        ToggleRowBinding toggleRowBinding = drivingReportBinding3.toggleRow;
        Context context = getContext();
        toggleRowBinding.setSubtitle(context == null ? null : context.getString(2131953385));
        ToggleRowBinding toggleRowBinding2 = drivingReportBinding3.toggleRow;
        Context context2 = getContext();
        toggleRowBinding2.setTitle(context2 != null ? context2.getString(2131953025) : null);
    }

    @Override
    public void onNavigateBack() {
        // Pops the activity's fragment back stack, not a child fragment back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DrivingBehaviourFragment newInstance() {
            // Takes no arguments; the week comes from DashboardActivity's cached date when the
            // view is created.
            return new DrivingBehaviourFragment();
        }
    }
}
