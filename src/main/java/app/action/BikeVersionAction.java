/*
 * Store action carrying an int version number. TroubleshootingOverviewPresenter dispatches it with
 * its last seen page number plus one.
 */
package app.action;

import org.rekotlin.Action;

public final class BikeVersionAction implements Action {

    private final int version;

    public BikeVersionAction(int version) {
        this.version = version;
    }

    public final int getVersion() {
        return this.version;
    }
}
