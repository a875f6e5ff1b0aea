/*
 * Immutable action holding the Throwable of a failed geofence statistics load, read by reducers
 * through getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Loading the geofence statistics failed.
 */
public final class DealersLoadedAction implements Action {

    private final Throwable error;

    public DealersLoadedAction(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
