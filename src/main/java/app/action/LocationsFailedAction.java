/*
 * Carries the Throwable raised when loading locations failed, stored as given without a null
 * check.
 */
package app.action;

import org.rekotlin.Action;

public final class LocationsFailedAction implements Action {

    private final Throwable error;

    public LocationsFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
