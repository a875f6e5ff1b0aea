/*
 * Store action wrapping a List of CTNewSubscriptionModel; the constructor keeps the caller's list
 * reference rather than a copy, and getSubscriptions returns that same list.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTNewSubscriptionModel;

import app.store.AppAction;

import java.util.List;

public final class NewSubscriptionListState implements AppAction {

    private final List<CTNewSubscriptionModel> subscriptions;

    public NewSubscriptionListState(List<CTNewSubscriptionModel> subscriptions) {
        super();
        this.subscriptions = subscriptions;
    }

    public final List<CTNewSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }
}
