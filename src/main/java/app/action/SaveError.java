/*
 * Store action carrying a Throwable, fixed at construction and returned unchanged by getError.
 */
package app.action;

import app.store.AppAction;

public final class SaveError implements AppAction {

    private final Throwable error;

    public SaveError(Throwable error) {
        super();
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
