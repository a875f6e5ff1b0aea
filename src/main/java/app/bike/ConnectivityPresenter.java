/*
 * Fills a connectivity view from the current store state when the view attaches. With no bike
 * nothing happens. Otherwise it binds the bike, then binds the first active connectivity
 * subscription. It shows a dialog instead when the subscription checker reports no connectivity or
 * when no such subscription exists.
 */
package app.bike;

import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;

import app.views.ConnectivityView;

import app.common.utils.SubscriptionChecker;

import app.subscription.SubscriptionType;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityPresenter extends ScopedPresenter<ConnectivityView> {
    @Override
    protected void onViewAttached() {
        AppState state = AppStore.getStore().getState();
        Bike bike = state.getBikeState().getBike();
        
        if (bike != null) {
            final ConnectivityView view = this.view;
            if (view != null) {
                view.bindBike(bike);
            }
            
            // The checker is consulted before the subscription list, so a negative answer shows
            // the dialog without scanning the subscriptions.
            if (!SubscriptionChecker.INSTANCE.hasConnectivity()) {
                if (view != null) {
                    view.showDialog();
                }
            } else {
                // First active connectivity subscription, if any
                CTSubscriptionModel connectivitySubscription = null;
                for (CTSubscriptionModel subscription : state.getBikeSubscriptionState().getSubscriptions()) {
                    if (subscription.getType() == SubscriptionType.CONNECTIVITY && 
                        Intrinsics.areEqual(subscription.getActive(), Boolean.TRUE)) {
                        connectivitySubscription = subscription;
                        break;
                    }
                }
                
                final CTSubscriptionModel connectivity = connectivitySubscription;
                if (connectivity != null) {
                    if (view != null) {
                        view.bindSubscription(connectivity);
                    }
                } else {
                    // The checker reported connectivity but the list holds no active connectivity
                    // subscription, so the same dialog is shown.
                    if (view != null) {
                        view.showDialog();
                    }
                }
            }
        }
    }
}
