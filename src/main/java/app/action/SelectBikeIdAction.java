/*
 * Store action carrying the int id of a bike to select, stored unchecked.
 */
package app.action;

import org.rekotlin.Action;

public final class SelectBikeIdAction implements Action {

    private final int bikeId;

    public SelectBikeIdAction(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
