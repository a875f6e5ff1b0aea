/*
 * Carries the Throwable from a failed dealer load, stored unchecked and returned by getError.
 */
package app.action;

import org.rekotlin.Action;

public final class LoadDealersFailedAction implements Action {

    private final Throwable error;

    public LoadDealersFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
