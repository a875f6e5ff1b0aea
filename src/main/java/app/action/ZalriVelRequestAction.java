package app.action;

import org.rekotlin.Action;

/**
 * Requests the feature flags of a bike type; bikeId holds the bike's article number.
 */
public final class ZalriVelRequestAction implements Action {

    private final String bikeId;

    public ZalriVelRequestAction(String bikeId) {
        this.bikeId = bikeId;
    }

    public final String getBikeId() {
        return this.bikeId;
    }
}
