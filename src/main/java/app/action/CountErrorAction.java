/*
 * Immutable action holding the Throwable of a failed ride deletion, read by reducers through
 * getError.
 */
package app.action;

import org.rekotlin.Action;

/**
 * Deleting a ride failed.
 */
public final class CountErrorAction implements Action {

    private final Throwable error;

    public CountErrorAction(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
