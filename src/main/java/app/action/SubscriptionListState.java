/*
 * Store action wrapping a List of CTSubscriptionModel; the list reference is stored as passed, so
 * changes to it remain visible through getSubscriptions.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import app.store.AppAction;

import java.util.List;

public final class SubscriptionListState implements AppAction {

    private final List<CTSubscriptionModel> subscriptions;

    public SubscriptionListState(List<CTSubscriptionModel> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }

    public final List<CTSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }
}
