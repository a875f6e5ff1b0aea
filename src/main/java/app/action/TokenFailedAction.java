/*
 * Carries the Throwable from a failed token request; null is accepted unchecked.
 */
package app.action;

import org.rekotlin.Action;

public final class TokenFailedAction implements Action {

    private final Throwable error;

    public TokenFailedAction(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
