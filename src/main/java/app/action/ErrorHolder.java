/*
 * Store action wrapping a Throwable; the no-argument constructor leaves it null, so getError then
 * returns null.
 */
package app.action;

import app.store.AppAction;

public final class ErrorHolder implements AppAction {

    private Throwable error;

    public ErrorHolder() {
    }

    public ErrorHolder(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
