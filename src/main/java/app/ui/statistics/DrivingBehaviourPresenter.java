/*
 * Loads a driving behaviour report for the bike held in the app store and hands four report models
 * to an attached view. attach registers the view and subscribes to the weekly report slice of
 * store state. requestReport dispatches a date-range action for the bike, and the states the store
 * then produces arrive in newState, which caches the reports and pushes them through
 * onViewAttached. The cached reports let a view attached later receive the last loaded set, and
 * detach unsubscribes before detaching the view.
 */
package app.ui.statistics;

import app.action.DateRangeCode;

import app.actions.AppState;
import app.actions.AppStore;

import app.state.WeeklyReportState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.Date;
import java.util.Objects;

import app.base2.ScopedPresenter;

import views.DrivingBehaviourView;
import kotlin.jvm.functions.Function1;

public final class DrivingBehaviourPresenter extends ScopedPresenter<DrivingBehaviourView> implements StoreSubscriber<WeeklyReportState> {
    /**
     * The four report fields start null and are filled together only by newState on a loaded
     * state; onViewAttached shows nothing until all four are non-null.
     */
    private CTDrivingBehaviourReportModel averageReport;
    private CTDrivingBehaviourReportModel currentReport;
    private CTDrivingBehaviourReportModel previousReport;
    private CTDrivingBehaviourReportModel summaryReport;

    /**
     * bike and zalriVel are read once at construction and never refreshed by this presenter.
     */
    private Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();

    private ZalriVel zalriVel = ((AppState) AppStore.getStore().getState()).getZalriVelState().getZalriVel();

    private final void observeState() {
        // Subscribes to the weekly report slice only; skipRepeats with Objects.equals means
        // newState runs only when that slice changes by equals, not on every store update.
        AppStore.getStore().subscribe(this, appState -> observeState$lambda$0(appState));
    }

    private static final Subscription<WeeklyReportState> observeState$lambda$0(Subscription<AppState> appState) {
        return appState.select((Function1<AppState, WeeklyReportState>) it -> observeState$lambda$0$lambda$0(it)).skipRepeats((oldState, newState) -> observeState$lambda$0$lambda$1(oldState, newState));
    }

    private static final WeeklyReportState observeState$lambda$0$lambda$0(AppState appState) {
        return appState.getWeeklyReportState();
    }

    private static final boolean observeState$lambda$0$lambda$1(WeeklyReportState weeklyReportState, WeeklyReportState weeklyReportState2) {
        return Objects.equals(weeklyReportState, weeklyReportState2);
    }

    @Override // app.base2.ScopedPresenter
    public void detach() {
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override // app.base2.ScopedPresenter
    protected void onViewAttached() {
        CTDrivingBehaviourReportModel current = this.currentReport;
        if (current != null) {
            CTDrivingBehaviourReportModel previous = this.previousReport;
            if (previous != null) {
                CTDrivingBehaviourReportModel average = this.averageReport;
                if (average != null) {
                    CTDrivingBehaviourReportModel summary = this.summaryReport;
                    if (summary != null) {
                        DrivingBehaviourView drivingBehaviourView = this.view;
                        if (drivingBehaviourView != null) {
                            drivingBehaviourView.onReportLoaded(current, previous, average, summary);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no bike was captured at construction; otherwise dispatches a DateRangeCode
     * carrying the bike id and the range, and the result comes back through newState.
     */
    public final void requestReport(Date from, Date till) {
        Bike bike = this.bike;
        if (bike != null) {
            AppStore.getStore().dispatch(new DateRangeCode(bike.getId(), from, till));
        }
    }

    @Override // org.rekotlin.StoreSubscriber
    public void newState(WeeklyReportState state) {
        // Loading states are ignored, so cached reports and the view stay as they were until
        // loading ends.
        if (state.getLoading()) {
            return;
        }
        Throwable error = state.getError();
        // An error goes to the view and ends handling; reports cached earlier are kept.
        if (error != null) {
            DrivingBehaviourView drivingBehaviourView = this.view;
            if (drivingBehaviourView != null) {
                drivingBehaviourView.onError(error);
                return;
            }
            return;
        }
        if (state.getLoaded()) {
            // Fields are filled from differently named getters: current from getAverageReport,
            // previous from getUserReport, average from getAverageDailyReport, summary from
            // getUserDailyReport; the view receives them in that order.
            this.currentReport = state.getAverageReport();
            this.previousReport = state.getUserReport();
            this.averageReport = state.getAverageDailyReport();
            this.summaryReport = state.getUserDailyReport();
            onViewAttached();
        }
    }

    public void attach(DrivingBehaviourView view) {
        // The view is attached before subscribing so that states delivered to newState can reach
        // it.
        super.attachView(view);
        observeState();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final ZalriVel getZalriVel() {
        return this.zalriVel;
    }
}
