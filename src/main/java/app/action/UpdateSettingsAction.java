/*
 * Store action carrying a ChartDataPackage as its settings payload. A null argument fails the
 * "payload" check, and getSettings returns the same package reference.
 */
package app.action;

import app.state.ChartDataPackage;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSettingsAction implements Action {

    private ChartDataPackage settings;

    public UpdateSettingsAction(ChartDataPackage settings) {
        Intrinsics.checkNotNullParameter(settings, "payload");
        this.settings = settings;
    }

    public final ChartDataPackage getSettings() {
        return this.settings;
    }
}
