/*
 * Store action carrying an int retry count, stored without any range check.
 */
package app.action;

import app.store.AppAction;

public final class RetryCount implements AppAction {
    private final int retries;

    public RetryCount(int retries) {
        super();
        this.retries = retries;
    }

    public final int getRetries() {
        return retries;
    }
}
