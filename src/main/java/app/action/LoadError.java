/*
 * Store action wrapping a Throwable; the constructor's payload argument is what getError returns.
 */
package app.action;

import app.store.AppAction;

public final class LoadError implements AppAction {

    private final Throwable error;

    public LoadError(Throwable payload) {
        super();
        this.error = payload;
    }

    public final Throwable getError() {
        return error;
    }
}
