package app.action;

import org.rekotlin.Action;

/**
 * Requests the deletion of the geofence with this id.
 */
public final class DeleteGeofenceRequest implements Action {

    private final int id;

    public DeleteGeofenceRequest(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
