/*
 * Carries the Throwable from a failed profile request, stored as given.
 */
package app.action;

import org.rekotlin.Action;

public final class ProfileFailedAction implements Action {

    private final Throwable error;

    public ProfileFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
