/*
 * Carries the Throwable of a failed bike deletion. The constructor does no null check, so getError
 * can return null.
 */
package app.action;

import org.rekotlin.Action;

/**
 * DeleteBikeFailedAction
 */
public final class DeleteBikeFailedAction implements Action {

    private final Throwable error;

    public DeleteBikeFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
