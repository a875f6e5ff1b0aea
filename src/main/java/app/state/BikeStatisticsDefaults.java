/*
 * Builds the starting BikeStatisticsState: idle, not loaded, an empty mutable statistics list and
 * no error.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public final class BikeStatisticsDefaults {
    public static final BikeStatisticsState initialState() {
        final List bikeStatistics = new ArrayList();
        return new BikeStatisticsState(false, false, bikeStatistics, null);
    }
}
