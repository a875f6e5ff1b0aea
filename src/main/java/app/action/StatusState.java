/*
 * Store action carrying a single int status, stored as given without checks.
 */
package app.action;

import app.store.AppAction;

public final class StatusState implements AppAction {
    private final int status;

    public StatusState(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
