package app.action;

import com.privalio.drarorio.sdk.data.Ride;
import org.rekotlin.Action;

/**
 * Requests that this ride be saved for the bike with this id.
 */
public final class RideRefreshAction implements Action {

    private final int bikeId;

    private final Ride ride;

    public RideRefreshAction(int bikeId, Ride ride) {
        this.bikeId = bikeId;
        this.ride = ride;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    public final Ride getRide() {
        return this.ride;
    }
}
