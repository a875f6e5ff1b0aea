/*
 * Store action with the same shape as NewSubscriptionListState: one List of
 * CTNewSubscriptionModel, stored by reference and returned by getSubscriptions.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;

import app.store.AppAction;

import java.util.List;

public final class NewSubscriptionsState implements AppAction{

    private final List<CTNewSubscriptionModel> subscriptions;

    public NewSubscriptionsState(List<CTNewSubscriptionModel> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }

    public final List<CTNewSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }
}
