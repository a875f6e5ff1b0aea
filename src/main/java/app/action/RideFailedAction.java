/*
 * Carries the Throwable from a failed ride. Unlike the other failure actions in this package, it
 * rejects a null error under the label "payload".
 */
package app.action;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RideFailedAction implements Action {

    private final Throwable error;

    public RideFailedAction(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "payload");
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
