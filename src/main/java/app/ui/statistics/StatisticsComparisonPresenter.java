/*
 * Compares the current period of bike statistics with the previous one for a chart and feeds the
 * comparison view. attach registers the view and subscribes to the chart detail slice of store
 * state. It also sends the bike's creation date and dispatches location, analytics and monthly
 * troubleshooting requests. Loaded states arrive in newState, are cached in currentState and
 * forwarded as interval data, while refresh clears that cache and dispatches a flag action.
 * comparePeriods extracts one metric per chart type, drops zero entries, and publishes an average
 * and a maximum, each with a percentage change from formatChange.
 */
package app.ui.statistics;

import app.action.FlagAction;
import app.action.RequestLocationsAction;
import app.action.TroubleshootingUpdateAction;

import app.actions.AppState;
import app.actions.AppStore;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import app.state.ChartDetailState;
import app.state.ChartType;
import app.state.Period2;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Statistic;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.base2.ScopedPresenter;

import app.ui.comparison.ComparisonView;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;

public final class StatisticsComparisonPresenter extends ScopedPresenter<ComparisonView> implements StoreSubscriber<ChartDetailState> {
    /**
     * Last loaded chart state; null before the first loaded state and after refresh, in which case
     * onViewAttached sends nothing.
     */
    private ChartDetailState currentState;

    /**
     * Each average is the integer sum divided by the list size as a double, so [3, 4, 8] gives 15
     * / 3 = 5.0, and an empty list gives 0.0; both lists arrive from comparePeriods already
     * stripped of zeros.
     */
    private final void publishAverages(ArrayList<Integer> nonZeroValues, ArrayList<Integer> nonZeroValuesLast, ChartType chartType) {
        double average = 0.0d;
        double averageLast;
        if (!nonZeroValuesLast.isEmpty()) {
            Iterator<Integer> iterator = nonZeroValuesLast.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            int sum = iterator.next();
            while (iterator.hasNext()) {
                sum += iterator.next();
            }
            averageLast = (double) sum / nonZeroValuesLast.size();
        } else {
            averageLast = 0.0d;
        }
        if (nonZeroValues.size() > 0) {
            Iterator<Integer> iterator = nonZeroValues.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            int sum = iterator.next();
            while (iterator.hasNext()) {
                sum += iterator.next();
            }
            average = (double) sum / nonZeroValues.size();
        }
        // For DISTANCE both values are scaled and floored before comparison, so 12345 becomes
        // floor(123.45) / 10 = 12.3, and formatChange then works on the rounded values.
        if (chartType == ChartType.DISTANCE) {
            // metres to kilometres, rounded down to one decimal
            averageLast = Math.floor((averageLast / 1000) * 10) / 10;
            average = Math.floor((average / 1000) * 10) / 10;
        }
        // The previous-period value is the baseline of the change string, and the view receives
        // the current value with it.
        String formatChange = formatChange(average, averageLast);
        ComparisonView comparisonView = this.view;
        if (comparisonView != null) {
            comparisonView.onAverageUpdated(average, formatChange);
        }
    }

    /**
     * Same zero handling and DISTANCE rounding as publishAverages, but uses the single value
     * CollectionsKt.maxOrNull picks from each list; a null result counts as 0.
     */
    private final void publishFirstValues(ArrayList<Integer> nonZeroValues, ArrayList<Integer> nonZeroValuesLast, ChartType chartType) {
        double value;
        double valueLast;
        if (!nonZeroValues.isEmpty()) {
            // On a non-empty list maxOrNull returns its largest element, e.g. [20, 35, 30] gives
            // 35.
            Integer num = CollectionsKt.maxOrNull(nonZeroValues);
            value = num != null ? num.intValue() : 0.0d;
        } else {
            value = 0.0d;
        }
        if (!nonZeroValuesLast.isEmpty()) {
            Integer num2 = CollectionsKt.maxOrNull(nonZeroValuesLast);
            valueLast = num2 != null ? num2.intValue() : 0.0d;
        } else {
            valueLast = 0.0d;
        }
        if (chartType == ChartType.DISTANCE) {
            valueLast = Math.floor((valueLast / 1000) * 10) / 10;
            value = Math.floor((value / 1000) * 10) / 10;
        }
        String formatChange = formatChange(value, valueLast);
        ComparisonView comparisonView = this.view;
        if (comparisonView != null) {
            comparisonView.onTopValueUpdated(value, formatChange);
        }
    }

    private final void observeState() {
        // Subscribes to the chart detail slice only; skipRepeats with Objects.equals means
        // newState runs only when that slice changes by equals.
        AppStore.getStore().subscribe(this, appState -> observeState$lambda$1(appState));
    }

    private static final Subscription<ChartDetailState> observeState$lambda$1(Subscription<AppState> appState) {
        return appState.select((Function1<AppState, ChartDetailState>) it -> observeState$lambda$1$lambda$0(it)).skipRepeats((oldState, newState) -> observeState$lambda$1$lambda$1(oldState, newState));
    }

    private static final ChartDetailState observeState$lambda$1$lambda$0(AppState appState) {
        return appState.getChartDetailState();
    }

    private static final boolean observeState$lambda$1$lambda$1(ChartDetailState chartDetailState, ChartDetailState chartDetailState2) {
        return Objects.equals(chartDetailState, chartDetailState2);
    }

    @Override // app.base2.ScopedPresenter
    public void detach() {
        // After the base detach, any subscriptions collected in the inherited disposables
        // container are disposed; a null container is skipped.
        super.detach();
        CompositeDisposable disposable = this.disposables;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override // app.base2.ScopedPresenter
    protected void onViewAttached() {
        // Replays the cached state to a newly attached view with the same arguments newState
        // passes on a loaded state.
        ChartDetailState chartDetailState = this.currentState;
        if (chartDetailState != null) {
            ComparisonView comparisonView = this.view;
            if (comparisonView != null) {
                comparisonView.onStatisticsLoaded(chartDetailState.getPreviousIntervalData(), chartDetailState.getCurrentIntervalData(), chartDetailState.getPreBars(), chartDetailState.getPostBars(), chartDetailState.getInterval(), chartDetailState.getStartDate(), chartDetailState.getEndDate());
            }
        }
    }

    public final void comparePeriods(List<Statistic> previousPeriod, List<Statistic> currentPeriod, ChartType type) {
        // Both lists start empty, and each case that breaks out of the switch replaces them with
        // filtered lists before the shared publish calls.
        ArrayList<Integer> nonZeroValues = new ArrayList<>();
        ArrayList<Integer> nonZeroValuesLast = new ArrayList<>();
        // CALORIES, CO2 and DISTANCE differ only in the Statistic getter read: each maps both
        // periods to integers and keeps the non-zero ones. Dropping zeros keeps empty entries from
        // lowering the average, so [0, 10, 20] averages 15, not 10.
        switch (type) {
            case CALORIES: {
                // collectionSizeOrDefault yields the list size here, used only as the initial
                // capacity.
                ArrayList<Integer> currentValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                for (Statistic statistic : currentPeriod) {
                    currentValues.add(statistic.getCalories());
                }
                nonZeroValues = new ArrayList<>();
                for (Integer value : currentValues) {
                    if (value.intValue() != 0) {
                        nonZeroValues.add(value);
                    }
                }
                ArrayList<Integer> previousValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                for (Statistic statistic : previousPeriod) {
                    previousValues.add(statistic.getCalories());
                }
                nonZeroValuesLast = new ArrayList<>();
                for (Integer value : previousValues) {
                    if (value.intValue() != 0) {
                        nonZeroValuesLast.add(value);
                    }
                }
                break;
            }
            case CO2: {
                ArrayList<Integer> currentValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                for (Statistic statistic : currentPeriod) {
                    currentValues.add(statistic.getCo2());
                }
                nonZeroValues = new ArrayList<>();
                for (Integer value : currentValues) {
                    if (value.intValue() != 0) {
                        nonZeroValues.add(value);
                    }
                }
                ArrayList<Integer> previousValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                for (Statistic statistic : previousPeriod) {
                    previousValues.add(statistic.getCo2());
                }
                nonZeroValuesLast = new ArrayList<>();
                for (Integer value : previousValues) {
                    if (value.intValue() != 0) {
                        nonZeroValuesLast.add(value);
                    }
                }
                break;
            }
            case DISTANCE: {
                ArrayList<Integer> currentValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                for (Statistic statistic : currentPeriod) {
                    currentValues.add(statistic.getDistance());
                }
                nonZeroValues = new ArrayList<>();
                for (Integer value : currentValues) {
                    if (value.intValue() != 0) {
                        nonZeroValues.add(value);
                    }
                }
                ArrayList<Integer> previousValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                for (Statistic statistic : previousPeriod) {
                    previousValues.add(statistic.getDistance());
                }
                nonZeroValuesLast = new ArrayList<>();
                for (Integer value : previousValues) {
                    if (value.intValue() != 0) {
                        nonZeroValuesLast.add(value);
                    }
                }
                break;
            }
            // SPEED uses two metrics: non-zero average speeds feed publishAverages and non-zero
            // top speeds feed publishFirstValues, so the top value is the highest top speed rather
            // than the highest average. It returns directly, skipping the shared calls below.
            case SPEED: {
                ArrayList<Integer> currentAverageSpeeds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                for (Statistic statistic : currentPeriod) {
                    currentAverageSpeeds.add(statistic.getAverageSpeed());
                }
                ArrayList<Integer> averageSpeeds = new ArrayList<>();
                for (Integer value : currentAverageSpeeds) {
                    if (value.intValue() != 0) {
                        averageSpeeds.add(value);
                    }
                }
                ArrayList<Integer> previousAverageSpeeds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                for (Statistic statistic : previousPeriod) {
                    previousAverageSpeeds.add(statistic.getAverageSpeed());
                }
                ArrayList<Integer> averageSpeedsLast = new ArrayList<>();
                for (Integer value : previousAverageSpeeds) {
                    if (value.intValue() != 0) {
                        averageSpeedsLast.add(value);
                    }
                }
                ArrayList<Integer> currentTopSpeeds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                for (Statistic statistic : currentPeriod) {
                    currentTopSpeeds.add(statistic.getTopSpeed());
                }
                ArrayList<Integer> topSpeeds = new ArrayList<>();
                for (Integer value : currentTopSpeeds) {
                    if (value.intValue() != 0) {
                        topSpeeds.add(value);
                    }
                }
                ArrayList<Integer> previousTopSpeeds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                for (Statistic statistic : previousPeriod) {
                    previousTopSpeeds.add(statistic.getTopSpeed());
                }
                ArrayList<Integer> topSpeedsLast = new ArrayList<>();
                for (Integer value : previousTopSpeeds) {
                    if (value.intValue() != 0) {
                        topSpeedsLast.add(value);
                    }
                }
                publishAverages(averageSpeeds, averageSpeedsLast, type);
                publishFirstValues(topSpeeds, topSpeedsLast, type);
                return;
            }
            // Any other chart type throws NoWhenBranchMatchedException, so a new ChartType
            // constant needs a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For the single-metric charts the same filtered lists give both the average and the
        // maximum.
        publishAverages(nonZeroValues, nonZeroValuesLast, type);
        publishFirstValues(nonZeroValues, nonZeroValuesLast, type);
    }

    // Percentage change between previousValue and value; empty when there is no previous value.
    public final String formatChange(double value, double previousValue) {
        String str;
        // Guards run in order: a zero previous value wins even when the current value is also
        // zero. A zero current value against a non-zero previous one gives -100%, and equal values
        // give 0%.
        if (previousValue == 0.0d) {
            return "";
        }
        if (value == 0.0d) {
            return "-100%";
        }
        if (previousValue == value) {
            return "0%";
        }
        DecimalFormat decimalFormat = new DecimalFormat("###");
        // change is positive when the value fell, and DecimalFormat("###") prints it as a whole
        // number. Previous 10 and value 5 give change 50 and "-50%"; previous 10 and value 15 give
        // -50, whose absolute value prints as "50%" with no plus sign.
        double change = ((previousValue - value) / previousValue) * 100;
        if (previousValue > value) {
            String format = String.format("%s%%", Arrays.copyOf(new Object[]{decimalFormat.format(change)}, 1));
            str = "-" + format;
        } else {
            String format2 = String.format("%s%%", Arrays.copyOf(new Object[]{decimalFormat.format(Math.abs(change))}, 1));
            str = format2;
        }
        // A drop small enough to round to 0 would read "-0%", e.g. previous 1000 and value 999.999
        // give change 0.0001; it is turned into "0%".
        if (Objects.equals(str, "-0%")) {
            return "0%";
        }
        return str;
    }

    public final void refresh(boolean forced) {
        // Clearing the cache first means a view attached before the next loaded state gets no old
        // data; forced is passed on in the FlagAction.
        this.currentState = null;
        AppStore.getStore().dispatch(new FlagAction(forced));
    }

    @Override // org.rekotlin.StoreSubscriber
    public void newState(ChartDetailState state) {
        // The view's empty-state flag follows the loading flag of every distinct state, including
        // error states, before any data check.
        ComparisonView comparisonView = this.view;
        if (comparisonView != null) {
            comparisonView.onEmptyStateChanged(state.getLoading());
        }
        // Only loaded states replace the cache; other states leave the data already shown.
        if (state.getLoaded()) {
            this.currentState = state;
            ComparisonView comparisonView2 = this.view;
            if (comparisonView2 != null) {
                comparisonView2.onStatisticsLoaded(state.getPreviousIntervalData(), state.getCurrentIntervalData(), state.getPreBars(), state.getPostBars(), state.getInterval(), state.getStartDate(), state.getEndDate());
            }
        }
    }

    public void attach(ComparisonView view) {
        super.attachView(view);
        observeState();
        // The bike is read from the current store state at attach time rather than kept in a
        // field; without a bike no date is sent.
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            ComparisonView comparisonView = this.view;
            if (comparisonView != null) {
                comparisonView.onDateSelected(bike.getCreationDate());
            }
        }
        // Once the view and subscription are in place, location data is requested, the monthly
        // report display is tracked, and a troubleshooting update for the MONTH period is
        // dispatched.
        AppStore.getStore().dispatch(new RequestLocationsAction());
        Analytics.track(TrackingEvent.HEALTH_REPORT_DISPLAYING_MONTHLY);
        AppStore.getStore().dispatch(new TroubleshootingUpdateAction(Period2.MONTH));
    }
}
