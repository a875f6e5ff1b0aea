/*
 * Store action wrapping a Throwable, set in the constructor and returned by getCause.
 */
package app.action;

import app.store.AppAction;

public final class CauseState implements AppAction {

    private final Throwable cause;

    public CauseState(Throwable cause) {

        this.cause = cause;
    }

    public final Throwable getCause() {
        return cause;
    }
}
