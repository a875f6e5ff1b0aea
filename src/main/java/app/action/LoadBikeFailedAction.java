/*
 * Carries the Throwable from a failed bike load. No null check is made, so the error may be null.
 */
package app.action;

import org.rekotlin.Action;

/**
 * LoadBikesFailedAction
 */
public final class LoadBikeFailedAction implements Action {

    private final Throwable error;

    public LoadBikeFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
