package app.action;

import org.rekotlin.Action;

/**
 * The geofence with this id was deleted.
 */
public final class GeofenceDeleted implements Action {

    private final int id;

    public GeofenceDeleted(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
