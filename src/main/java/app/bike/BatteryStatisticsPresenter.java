/*
 * Keeps a cached snapshot of bike battery data from the app store and pushes it to a Theme view.
 * attachAndSubscribe attaches the view, subscribes to the battery slice of state and requests data
 * for the bike found at construction. newState caches each loaded snapshot and replays the whole
 * cache through onViewAttached, which is also what fills a newly attached view.
 * loadBatteryStatistics dispatches range and status requests for the bike currently in the store,
 * and their results come back through newState. detach removes the subscription.
 */
package app.bike;

import app.actions.AppStore;
import app.action.ZenvoTecRequestAction;
import app.action.DateRange2;
import app.action.StatusState;
import app.base2.ScopedPresenter;
import app.state.BikeBatteryState;

import app.views.Theme;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public final class BatteryStatisticsPresenter extends ScopedPresenter<Theme> implements StoreSubscriber<BikeBatteryState> {

    @Override
    public void detach() {
        // Unsubscribing before the base detach stops store updates from reaching this presenter
        // after its view is gone; a later attachAndSubscribe subscribes again.
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    // Listens to the battery part of the app state, skipping equal consecutive states
    private void subscribeToStore() {
        AppStore.getStore().subscribe(this, appState -> {
            Intrinsics.checkNotNullParameter(appState, "appState");

            return appState.select((Function1<app.actions.AppState, BikeBatteryState>) it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getBikeBatteryState();
            }).skipRepeats((oldState, newState) -> {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                // Consecutive states that compare equal are dropped, so newState runs only when
                // the BikeBatteryState value differs from the previous one.
                return Intrinsics.areEqual(oldState, newState);
            });
        });
    }

    /**
     * Last loaded values, kept so onViewAttached can repeat them. The three ints stay 0 until the
     * first loaded state arrives, then hold that state's biking, charging and idle values, in that
     * order.
     */
    private List<CTBatteryStatisticsModel> batteryStatistics;

    private int batteryLevel;

    private int batteryTemperature;

    private int batteryVoltage;

    @Nullable
    private Integer bikeId;

    @Nullable
    private Bike bike;

    @Nullable
    private CTCurrentBatteryStateModel currentBatteryState;

    /**
     * The bike is read once here, so a later change of bike in the store does not update bike or
     * bikeId; loadBatteryStatistics, by contrast, reads the store afresh on each call.
     */
    public BatteryStatisticsPresenter() {
        app.actions.AppState appState = AppStore.getStore().getState();
        Bike bike = appState.getBikeState().getBike();

        if (bike != null) {
            this.bike = bike;
            bikeId = bike.getId();
            // Pushes the bike only if a view is already set at construction; onViewAttached pushes
            // it again in any case.
            Theme v = this.view;
            if (v != null) {
                v.setBike(bike);
            }
        }

    }

    @Override
    protected void onViewAttached() {
        // Replays every cached value, and each push checks the view first, so with no view
        // attached this changes nothing.
        final Theme v = this.view;

        if (bike != null && v != null) {
            v.setBike(bike);
        }

        List<CTBatteryStatisticsModel> stats = this.batteryStatistics;
        if (stats != null) {
            if (v != null) {
                v.setBatteryDetails(stats);
            }
        }

        CTCurrentBatteryStateModel currentState = this.currentBatteryState;
        if (currentState != null) {
            if (v != null) {
                v.updateBatteryState(currentState);
            }
        }

        if (v != null) {
            v.showChargeHours(batteryLevel);
        }

        if (v != null) {
            v.showChargeMinutes(batteryTemperature);
        }

        if (v != null) {
            v.showRemainingTime(batteryVoltage);
        }
    }

    @Override
    public void newState(@NotNull BikeBatteryState state) {
        Intrinsics.checkNotNullParameter(state, "state");

        // Loading and error states return early and leave the cache untouched, so the view keeps
        // showing the last loaded data.
        if (state.getLoading()) {
            return;
        }

        if (state.getError() != null) {
            return;
        }

        if (state.getLoaded()) {
            CTCurrentBatteryStateModel batteryCurrentStats = state.getBatteryCurrentStats();
            // A loaded state without current stats keeps the previous current state, whereas the
            // details and the three ints are always replaced by the new state's values.
            if (batteryCurrentStats != null) {
                currentBatteryState = batteryCurrentStats;
            }

            batteryStatistics = state.getBatteryDetails();
            batteryLevel = state.getBatteryBikingValue();
            batteryTemperature = state.getBatteryChargingValue();
            batteryVoltage = state.getBatteryIdleValue();

            // Reuses the attach routine to repaint everything from the freshly updated cache.
            onViewAttached();
        }

    }

    public void attachAndSubscribe(@NonNull Theme view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The view is attached before subscribing, since subscribing can deliver state to
        // newState. The subscription is in place before the request is dispatched, so the state
        // that request produces is received.
        super.attachView(view);

        subscribeToStore();

        // Nothing is requested when the constructor found no bike.
        if (bikeId != null) {
            AppStore.getStore().dispatch(new ZenvoTecRequestAction(bikeId));
        }
    }

    public final void loadBatteryStatistics(boolean isQuickRange) {
        app.actions.AppState appState = AppStore.getStore().getState();
        Bike bike = appState.getBikeState().getBike();

        if (bike != null) {
            // The quick range covers the last hour: at 18:30 it dispatches 17:30 to 18:30.
            if (isQuickRange) {
                DateTime start = DateTime.now().minusHours(1);
                Intrinsics.checkNotNullExpressionValue(start, "minusHours(...)");

                DateTime end = DateTime.now();
                Intrinsics.checkNotNullExpressionValue(end, "now(...)");

                AppStore.getStore().dispatch(new DateRange2(bike.getId(), start, end));
            } else {
                // The long range starts one minute after the point 24 hours back: at 18:30 the
                // start is 18:31 the previous day and the end is now.
                DateTime start = DateTime.now().minusHours(24).plusMinutes(1);
                Intrinsics.checkNotNullExpressionValue(start, "plusMinutes(...)");

                DateTime end = DateTime.now();
                Intrinsics.checkNotNullExpressionValue(end, "now(...)");

                AppStore.getStore().dispatch(new DateRange2(
                        bike.getId(), start, end
                ));
            }

            // Sent for both ranges, after the range request.
            AppStore.getStore().dispatch(new StatusState(bike.getId()));
        }
    }
}
