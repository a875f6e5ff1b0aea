/*
 * Store action with no fields that exposes a Vehicle through getVehicle.
 */
package app.action;

import app.store.AppAction;

public final class VehicleHolder implements AppAction {

    public final Vehicle getVehicle() {
        return null;
    }
}
