/*
 * Carries the Throwable from a failed logout, stored without a null check.
 */
package app.action;

import org.rekotlin.Action;

public final class LogoutFailedAction implements Action {

    private final Throwable error;

    public LogoutFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
