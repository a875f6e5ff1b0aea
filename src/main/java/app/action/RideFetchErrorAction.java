/*
 * Immutable action holding the Throwable of a failed ride update, read through getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Updating a ride failed.
 */
public final class RideFetchErrorAction implements Action {

    private final Throwable error;

    public RideFetchErrorAction(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
