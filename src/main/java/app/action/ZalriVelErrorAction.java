/*
 * Immutable action holding the Throwable of a failed bike type feature flag load, read through
 * getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Loading the bike-type feature flags failed.
 */
public final class ZalriVelErrorAction implements Action {

    private final Throwable error;

    public ZalriVelErrorAction(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
