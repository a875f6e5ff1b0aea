package app.action;

import com.privalio.drarorio.sdk.data.Ride;
import org.rekotlin.Action;

/**
 * The saved ride arrived; it replaces the one with the same id.
 */
public final class RideSummaryLoadedAction implements Action {

    private final Ride ride;

    public RideSummaryLoadedAction(Ride ride) {
        this.ride = ride;
    }

    public final Ride getRide() {
        return this.ride;
    }
}
