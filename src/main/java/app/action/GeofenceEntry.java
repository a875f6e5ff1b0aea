/*
 * Store action pairing an int slot with one Geofence; both are set in the constructor and read
 * through getSlot and getGeofence, with no bounds check on slot.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Geofence;

import app.store.AppAction;

public final class GeofenceEntry implements AppAction{

    private final int slot;
    private final Geofence geofence;

    public GeofenceEntry(int slot, Geofence geofence) {
        this.slot = slot;
        this.geofence = geofence;
    }

    public final int getSlot() {
        return slot;
    }

    public final Geofence getGeofence() {
        return geofence;
    }
}
