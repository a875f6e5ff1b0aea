/*
 * Immutable action carrying the geofence to save; the field is final and getGeofence returns that
 * same object.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Geofence;
import org.rekotlin.Action;

/**
 * Requests that this geofence be saved.
 */
public final class CreateGeofenceRequest implements Action {

    private final Geofence geofence;

    public CreateGeofenceRequest(Geofence geofence) {
        this.geofence = geofence;
    }

    public final Geofence getGeofence() {
        return this.geofence;
    }
}
