/*
 * Holds the Throwable from a failed summary request, stored unchecked.
 */
package app.action;

import org.rekotlin.Action;

public final class SummaryFailedAction implements Action {

    private final Throwable error;

    public SummaryFailedAction(Throwable error) {
        this.error = error;
    }
}
