/*
 * Store action holding one Geofence; the constructor's payload argument becomes the field returned
 * by getGeofence.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Geofence;

import app.store.AppAction;

public final class GeofenceState implements AppAction{

    private final Geofence geofence;

    public GeofenceState(Geofence payload) {
        this.geofence = payload;
    }

    public final Geofence getGeofence() {
        return geofence;
    }
}
