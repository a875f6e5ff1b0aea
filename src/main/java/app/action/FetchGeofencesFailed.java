/*
 * Immutable action holding the Throwable of a failed geofence load, read by reducers through
 * getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Loading the geofences failed.
 */
public final class FetchGeofencesFailed implements Action {

    private final Throwable error;

    public FetchGeofencesFailed(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
