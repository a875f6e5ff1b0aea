package app.state;

import java.util.ArrayList;

public final class GeofenceStatsStateFactory {
    public static final GeofenceStatsState initialState() {
        // Starts idle: not loading, not loaded, a fresh mutable list and no error.
        return new GeofenceStatsState(false, false, new ArrayList(), null);
    }
}
