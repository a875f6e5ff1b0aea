/*
 * Carries the Throwable from a failed rides load. Any value, including null, is stored as given.
 */
package app.action;

import org.rekotlin.Action;

public final class LoadRidesFailedAction implements Action {

    private final Throwable error;

    public LoadRidesFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
