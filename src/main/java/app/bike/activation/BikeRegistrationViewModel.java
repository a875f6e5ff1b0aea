/*
 * Watches the shared store's bike state after a registration starts and reports through a LiveData
 * flag when the bike list has loaded with at least one bike. startRegistration drops any earlier
 * subscription, subscribes again with a selector that narrows app state to bike state, then
 * dispatches a filter reset, after which newState receives each bike-state update. The
 * subscription is removed once the flag is posted and again when the view model is cleared.
 */
package app.bike.activation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.action.ResetFiltersAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.base2.BikeViewModel;
import app.state.BikeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

public final class BikeRegistrationViewModel extends BikeViewModel implements StoreSubscriber<BikeState> {
    /**
     * Only newState posts to this, and only the value true, so observers see true once a loaded,
     * non-empty list arrives.
     */
    private final MutableLiveData<Boolean> bikeAdded = new MutableLiveData<>();

    private final void observeAppState() {
        AppStore.getStore().subscribe(this, appState -> selectBikeState(appState));
    }

    // Narrows the store subscription to the bike part of the app state
    private static final Subscription selectBikeState(Subscription appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        return appState.select((Function1<AppState, BikeState>) action -> extractState(action));
    }

    private static final BikeState extractState(AppState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getBikeState();
    }

    private final void unsubscribeFromStore() {
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unsubscribeFromStore();
    }

    public final LiveData<Boolean> getBikeAdded() {
        return bikeAdded;
    }

    @Override
    public void newState(BikeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // While loading, the state is skipped even if it still holds a loaded, non-empty list.
        if (state.getLoading()) {
            return;
        }
        // Once the bike list has loaded with at least one bike, the registration is done
        if (state.getLoaded() && !state.getList().isEmpty()) {
            bikeAdded.postValue(Boolean.TRUE);
            unsubscribeFromStore();
        }
    }

    public final void startRegistration() {
        // Unsubscribing first means each call starts from one fresh subscription of this
        // subscriber.
        unsubscribeFromStore();
        observeAppState();
        AppStore.getStore().dispatch(new ResetFiltersAction());
    }
}
