package app.action;

import org.rekotlin.Action;

/**
 * Requests the geofences of the bike with this id.
 */
public final class FetchBikeAction implements Action {

    private final int bikeId;

    public FetchBikeAction(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
