/*
 * Store action holding a Throwable cause, set in the constructor and returned by getCause.
 */
package app.action;

import app.store.AppAction;

public final class ResetError implements AppAction {

    private final Throwable cause;

    public ResetError(Throwable cause) {

        this.cause = cause;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
