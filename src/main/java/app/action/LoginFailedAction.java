/*
 * Carries the Throwable from a failed login; the constructor accepts null unchecked.
 */
package app.action;

import org.rekotlin.Action;

public final class LoginFailedAction implements Action {

    private final Throwable error;

    public LoginFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
