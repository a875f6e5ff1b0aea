/*
 * Immutable action carrying the saved geofence; the field is final and getGeofence returns that
 * same object.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Geofence;
import org.rekotlin.Action;

/**
 * The geofence was saved.
 */
public final class GeofenceCreated implements Action {

    private final Geofence geofence;

    public GeofenceCreated(Geofence geofence) {
        this.geofence = geofence;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
