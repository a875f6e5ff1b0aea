/*
 * Fills an insurance view from the current store state when the view attaches: it shows the bike
 * if there is one and binds the first active insurance subscription if one exists.
 */
package app.bike;

import app.actions.AppState;
import app.actions.AppStore;
import app.base2.ScopedPresenter;

import app.views.InsuranceView;

import app.subscription.SubscriptionType;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import kotlin.jvm.internal.Intrinsics;

public final class InsurancePresenter extends ScopedPresenter<InsuranceView> {
    @Override
    protected void onViewAttached() {
        AppState state = AppStore.getStore().getState();
        Bike bike = state.getBikeState().getBike();

        if (bike != null) {
            final InsuranceView v = this.view;
            if (v != null) {
                v.onBikeLoaded(bike);
            }
        }

        // First active insurance subscription, if any
        CTSubscriptionModel insuranceSub = null;
        // Unlike the bike, the subscription is looked up and bound even when no bike is set. A
        // null active flag counts as inactive, and with no match the view gets no subscription
        // call at all.
        for (CTSubscriptionModel sub : state.getBikeSubscriptionState().getSubscriptions()) {
            if (sub.getType() == SubscriptionType.INSURANCE &&
                    Intrinsics.areEqual(sub.getActive(), Boolean.TRUE)) {
                insuranceSub = sub;
                break;
            }
        }
        final CTSubscriptionModel insurance = insuranceSub;

        if (insurance != null) {
            final InsuranceView p = this.view;
            if (p != null) {
                p.bindSubscription(insurance);
            }
        }
    }
}
