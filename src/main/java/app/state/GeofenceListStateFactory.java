/*
 * Builds the starting geofence state: not loading, not loaded, an empty mutable list and no error.
 */
package app.state;

import java.util.ArrayList;

public final class GeofenceListStateFactory {
    public static final GeofenceListState initialState() {
        return new GeofenceListState(false, false, new ArrayList(), null);
    }
}
