/*
 * Store action that keeps a Throwable in a private final field.
 */
package app.action;

import app.store.AppAction;

public final class ExceptionWrapper implements AppAction {

    private final Throwable exception;

    public ExceptionWrapper(Throwable exception) {

        this.exception = exception;
    }
}
