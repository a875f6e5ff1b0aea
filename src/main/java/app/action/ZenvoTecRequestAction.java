package app.action;

import org.rekotlin.Action;

/**
 * Requests the reported state of the bike with this id.
 */
public final class ZenvoTecRequestAction implements Action {

    private final int bikeId;

    public ZenvoTecRequestAction(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
