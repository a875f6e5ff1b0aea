/*
 * Store action holding one Bike, assigned by the constructor and returned by getBike.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;

import app.store.AppAction;

public final class SelectedBike implements AppAction {

    private final Bike bike;

    public SelectedBike(Bike bike) {
        super();
        this.bike = bike;
    }

    public final Bike getBike() {
        return bike;
    }
}
