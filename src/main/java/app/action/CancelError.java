/*
 * Store action holding a Throwable cause in a private final field.
 */
package app.action;

import app.store.AppAction;

public final class CancelError implements AppAction {

    private final Throwable cause;

    public CancelError(Throwable cause) {

        this.cause = cause;
    }
}
