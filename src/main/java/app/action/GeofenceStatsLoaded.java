package app.action;

import com.privalio.drarorio.sdk.data.GeofenceStats;
import java.util.List;
import org.rekotlin.Action;

/**
 * This month's entries and exits of each geofence arrived.
 */
public final class GeofenceStatsLoaded implements Action {

    private final List<GeofenceStats> stats;

    public GeofenceStatsLoaded(List<GeofenceStats> stats) {
        this.stats = stats;
    }

    public final List<GeofenceStats> getStats() {
        return this.stats;
    }
}
