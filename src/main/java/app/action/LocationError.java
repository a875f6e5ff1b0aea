/*
 * Store action holding one Throwable, stored as given and returned by getError.
 */
package app.action;

import app.store.AppAction;

public final class LocationError implements AppAction {

    private final Throwable error;

    public LocationError(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
