package app.action;

import org.rekotlin.Action;

/**
 * The ride with this id was deleted.
 */
public final class CountLoadedAction implements Action {

    private final int rideId;

    public CountLoadedAction(int rideId) {
        this.rideId = rideId;
    }

    public final int getRideId() {
        return this.rideId;
    }
}
