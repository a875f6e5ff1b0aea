/*
 * Store action identical in shape to SubscriptionListState, holding a List of CTSubscriptionModel
 * by reference and returning it from getSubscriptions.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import app.store.AppAction;

import java.util.List;

public final class SubscriptionListState2 implements AppAction {

    private final List<CTSubscriptionModel> subscriptions;

    public SubscriptionListState2(List<CTSubscriptionModel> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }

    public final List<CTSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }
}
