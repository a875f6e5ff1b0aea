/*
 * Store action holding a single Bike; the final field is set once and read through getBike.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;

import app.store.AppAction;

public final class BikeHolder implements AppAction{

    private final Bike bike;

    public BikeHolder(Bike bike) {
        this.bike = bike;
    }

    public final Bike getBike() {
        return bike;
    }
}
