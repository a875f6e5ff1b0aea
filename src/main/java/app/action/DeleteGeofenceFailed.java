/*
 * Immutable action holding the Throwable of a failed geofence deletion, read by reducers through
 * getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Deleting a geofence failed.
 */
public final class DeleteGeofenceFailed implements Action {

    private final Throwable error;

    public DeleteGeofenceFailed(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
