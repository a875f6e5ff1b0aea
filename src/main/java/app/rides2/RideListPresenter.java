/*
 * Presenter that listens to the rides-list slice of the app store and forwards results to the
 * attached view. attachView subscribes with a selector that maps AppState to RidesListState and
 * skips states equal to the previous one; detach unsubscribes before the base detach. newState
 * ignores loading states, reports errors, and for loaded states passes a changed non-empty ride
 * list with the total count, or signals a refresh when the list is empty. loadMoreRides dispatches
 * a load-more refresh for the current bike, whose result comes back through newState.
 */
package app.rides2;

import app.action.RefreshBikeRequestAction;
import app.action.RefreshType;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.ride.callbacks.RidesLoadCallback;
import app.state.RidesListState;

import androidx.annotation.NonNull;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RideListPresenter extends ScopedPresenter<RidesLoadCallback> implements StoreSubscriber<RidesListState> {

    /**
     * Keeps the last total from meta, so a loaded state without meta passes the previous total
     * along.
     */
    private int totalRecords;
    /**
     * Holds the last delivered non-empty list to suppress redelivery of equal content; an empty
     * list never overwrites it.
     */
    private List<Ride> rides = new ArrayList<>();

    private void subscribeToState() {
        AppStore.getStore().subscribe(this, RideListPresenter::buildRidesSelector);
    }

    private static Subscription<RidesListState> buildRidesSelector(final Subscription<AppState> appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");

        return appState.select(RideListPresenter::extractRideState)
                .skipRepeats(RideListPresenter::areStatesEqual);
    }

    private static RidesListState extractRideState(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRidesListState();
    }

    private static boolean areStatesEqual(RidesListState oldState, RidesListState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        // areEqual calls equals, so which states are skipped depends on RidesListState's equals.
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public void detach() {
        // Unsubscribing first stops further newState calls before the base class detaches the
        // view.
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {
    }

    public final void loadMoreRides() {
        Bike bike = AppStore.getStore().getState().getBikeState().getBike();
        // With no bike in state, nothing is dispatched.
        if (bike != null) {
            AppStore.getStore().dispatch(new RefreshBikeRequestAction(bike.getId(), RefreshType.LOAD_MORE));
        }
    }

    @Override
    public void newState(@NonNull RidesListState state) {
        Intrinsics.checkNotNullParameter(state, "state");

        // A loading state is dropped whole, including any error it carries.
        if (state.getLoading()) {
            return;
        }

        Throwable error = state.getError();
        if (error != null) {
            if (view != null) {
                view.onError(error);
            }
            return;
        }

        if (state.getLoaded()) {
            // An equal ride list returns early, so neither the view nor totalRecords is updated.
            if (Intrinsics.areEqual(state.getRides(), rides)) {
                return;
            }

            CTMeta meta = state.getMeta();
            if (meta != null) {
                totalRecords = meta.getTotalRecords();
            }

            if (!state.getRides().isEmpty()) {
                rides = state.getRides();
                if (view != null) {
                    // For example, meta with 120 total records and 20 rides in state gives
                    // onRidesLoaded(those 20 rides, 120).
                    view.onRidesLoaded(state.getRides(), totalRecords);
                }
            } else {
                if (view != null) {
                    view.onDataRefreshed();
                }
            }
        }
    }

    @Override
    public void attachView(@NonNull RidesLoadCallback view) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.attachView(view);
        // Subscribing after attachView puts the view in place in case the store delivers its
        // current state during subscribing.
        subscribeToState();
    }
}
