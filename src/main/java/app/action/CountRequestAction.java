package app.action;

import org.rekotlin.Action;

/**
 * Requests the deletion of the ride with this id.
 */
public final class CountRequestAction implements Action {

    private final int rideId;

    public CountRequestAction(int rideId) {
        this.rideId = rideId;
    }

    public final int getRideId() {
        return this.rideId;
    }
}
