/*
 * Store action carrying a Period2 update value. The constructor rejects null under the label
 * "payload", and getUpdate returns the value unchanged.
 */
package app.action;

import app.state.Period2;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class TroubleshootingUpdateAction implements Action {

    private Period2 update;

    public TroubleshootingUpdateAction(Period2 update) {
        Intrinsics.checkNotNullParameter(update, "payload");
        this.update = update;
    }

    public final Period2 getUpdate() {
        return this.update;
    }
}
