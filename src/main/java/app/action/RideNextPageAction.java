/*
 * Immutable action carrying the one ride whose update is requested, held by reference and returned
 * by getRide.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Ride;
import org.rekotlin.Action;

/**
 * Requests an update of this ride.
 */
public final class RideNextPageAction implements Action {

    private final Ride ride;

    public RideNextPageAction(Ride ride) {
        this.ride = ride;
    }

    public final Ride getRide() {
        return this.ride;
    }
}
