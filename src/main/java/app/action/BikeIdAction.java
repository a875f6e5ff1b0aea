/*
 * Store action carrying a bare int bike id, which is stored without any check.
 */
package app.action;

import org.rekotlin.Action;

public final class BikeIdAction implements Action {

    private final int bikeId;

    public BikeIdAction(int bikeID) {
        this.bikeId = bikeID;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
