/*
 * Links a dealer to the bike held in the store and shows the result, reacting to dealer list state
 * from the store. The bike is read once, at construction. attach sets the view and then
 * subscribes, and detach unsubscribes. linkDealer dispatches the selection and a refresh; a later
 * loaded state then stores the selected dealer and repaints through onViewAttached. unlinkDealer
 * dispatches a retry count for the bike, shows the retry prompt and records an analytics event.
 */
package app.dealer.link;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.DealerSelectedAction;
import app.action.LinkDealerPayload;
import app.action.RefreshDealerAction;
import app.action.RetryCount;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import app.base2.ScopedPresenter;

import app.bike.view.BikeDealerView;

import app.state.DealerListState;

import session.DealerSession;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.Objects;

public final class BikeDealerPresenter extends ScopedPresenter<BikeDealerView> implements StoreSubscriber<DealerListState> {
    private Bike bike;
    private Dealer dealer;

    public BikeDealerPresenter() {
        AppState it = AppStore.getStore().getState();
        this.bike = it.getBikeState().getBike();
    }

    private void subscribeToStore() {
        AppStore.getStore().subscribe(
                this,
                (Subscription<AppState> appState) -> {
                    // Only react when the dealer list state actually changes
                    return appState
                            .select((AppState it) -> it.getDealerListState())
                            .skipRepeats((DealerListState oldState, DealerListState newState) -> {
                                return Objects.equals(oldState, newState);
                            });
                }
        );
    }

    @Override
    public void detach() {
        super.detach();
        // Without this, the store would keep this presenter as a subscriber and go on calling
        // newState after the view is gone.
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        BikeDealerView view = this.view;
        if (view != null) {
            // dealer stays null until a loaded state has arrived, and it is passed to the view as
            // it is.
            view.showDealer(this.dealer);
        }
        Bike bike = this.bike;
        if (bike != null) {
            BikeDealerView view2 = this.view;
            if (view2 != null) {
                view2.showBike(bike);
            }
        }
    }

    public final void linkDealer(Dealer dealer) {
        Bike bike = this.bike;
        // With no bike in the store, nothing is dispatched and the view is left unchanged.
        if (bike != null) {
            int bikeId = bike.getId();
            AppStore.getStore().dispatch(new DealerSelectedAction(new LinkDealerPayload(bikeId, dealer)));
            // The selection is dispatched before the refresh, so the refreshed dealer list is
            // requested only after the link has gone out.
            AppStore.getStore().dispatch(new RefreshDealerAction());
            BikeDealerView view = this.view;
            if (view != null) {
                view.hideDealer();
            }
        }
    }

    @Override
    public void newState(DealerListState state) {
        // Loading states are ignored. An error wins over the loaded flag, and only a loaded state
        // with no error updates the dealer.
        if (state.getLoading()) {
            return;
        }
        Throwable error = state.getError();
        if (error != null) {
            BikeDealerView view = this.view;
            if (view != null) {
                view.onError(error);
            }
        } else if (state.getLoaded()) {
            this.dealer = state.getSelectedDealer();
            onViewAttached();
        }
    }

    public void attach(BikeDealerView view) {
        super.attachView(view);
        // The view is set before subscribing so that states delivered by the store can reach it.
        subscribeToStore();
    }

    public final void unlinkDealer() {
        Bike bike = this.bike;
        if (bike != null) {
            int id = bike.getId();
            AppStore.getStore().dispatch(new RetryCount(id));
        }
        BikeDealerView view = this.view;
        if (view != null) {
            view.showRetry();
        }
        Analytics.INSTANCE.track(TrackingEvent.DEALER_UNLINKED, DealerSession.getProperties());
    }
}
