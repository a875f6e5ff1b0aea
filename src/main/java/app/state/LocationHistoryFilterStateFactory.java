/*
 * Builds the starting history filter: no layers enabled, not loading, not loaded, empty lists and
 * range 0. routeDate is read from the clock at the time of the call, so initial states built at
 * different moments are not equal.
 */
package app.state;

import java.util.Date;
import kotlin.collections.CollectionsKt;

public final class LocationHistoryFilterStateFactory {
    public static final LocationHistoryFilterState initialState() {
        return new LocationHistoryFilterState(CollectionsKt.emptyList(), false, false, new Date(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0);
    }
}
