/*
 * Store action carrying a Throwable, fixed by the constructor and exposed through getError.
 */
package app.action;

import app.store.AppAction;

public final class LogoutError implements AppAction {

    private final Throwable error;

    public LogoutError(Throwable error) {
        super();
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
