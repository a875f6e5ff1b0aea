/*
 * Delivers a bike's statistics list from store state to an attached load listener. attach
 * registers the listener and subscribes to the bike statistics slice, skipping updates equal to
 * the previous slice. newState reports errors and caches loaded statistics, and onViewAttached
 * pushes the cached list to the listener whenever it is non-null. detach unsubscribes from the
 * store before detaching the view.
 */
package app.ui.statistics;

import app.actions.AppState;
import app.actions.AppStore;

import app.state.BikeStatisticsState;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Statistic;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.List;
import java.util.Objects;

import app.base2.ScopedPresenter;

import listeners.StatisticsLoadListener;
import kotlin.jvm.functions.Function1;

public final class StatisticsPresenter extends ScopedPresenter<StatisticsLoadListener> implements StoreSubscriber<BikeStatisticsState> {

    private List<Statistic> statistics;

    /**
     * Captured from store state once when the presenter is constructed; getBike returns that
     * snapshot.
     */
    private Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();

    public final Bike getBike() {
        return this.bike;
    }

    private final void observeState() {
        AppStore.getStore().subscribe(this, appState -> observeState$lambda$2(appState));
    }

    private static final Subscription<BikeStatisticsState> observeState$lambda$2(Subscription<AppState> appState) {
        return appState.select((Function1<AppState, BikeStatisticsState>) it -> observeState$lambda$2$lambda$0(it)).skipRepeats((oldState, newState) -> observeState$lambda$2$lambda$1(oldState, newState));
    }

    private static final BikeStatisticsState observeState$lambda$2$lambda$0(AppState appState) {
        return appState.getBikeStatisticsState();
    }

    private static final boolean observeState$lambda$2$lambda$1(BikeStatisticsState bikeStatisticsState, BikeStatisticsState bikeStatisticsState2) {
        return Objects.equals(bikeStatisticsState, bikeStatisticsState2);
    }

    @Override // app.base2.ScopedPresenter
    public void detach() {
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override // app.base2.ScopedPresenter
    protected void onViewAttached() {
        List<Statistic> list = this.statistics;
        if (list != null) {
            StatisticsLoadListener chartNavigator = this.view;
            if (chartNavigator != null) {
                chartNavigator.onStatisticsLoaded(list);
            }
        }
    }

    @Override // org.rekotlin.StoreSubscriber
    public void newState(BikeStatisticsState state) {
        // Loading states are ignored entirely, leaving the cached list and the listener untouched.
        if (state.getLoading()) {
            return;
        }
        Throwable error = state.getError();
        // An error does not end handling: a state that has an error and is also loaded reports the
        // error and then still delivers the statistics.
        if (error != null) {
            StatisticsLoadListener chartNavigator = this.view;
            if (chartNavigator != null) {
                chartNavigator.onError(error);
            }
        }
        if (state.getLoaded()) {
            // Only loaded states replace the cached list, which onViewAttached then pushes to the
            // listener if one is attached.
            this.statistics = state.getBikeStatistics();
            onViewAttached();
        }
    }

    public void attach(StatisticsLoadListener view) {
        super.attachView(view);
        observeState();
    }
}
