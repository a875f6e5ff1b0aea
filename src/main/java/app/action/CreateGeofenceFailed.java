/*
 * Immutable action holding the Throwable of a failed geofence save, read by reducers through
 * getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Saving a geofence failed.
 */
public final class CreateGeofenceFailed implements Action {

    private final Throwable error;

    public CreateGeofenceFailed(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
