/*
 * Immutable action holding the Throwable of a failed ride save, read through getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Saving a ride failed.
 */
public final class RideErrorAction implements Action {

    private final Throwable error;

    public RideErrorAction(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
