package app.state;

import java.util.Date;

public final class LocationHistoryFilterStateFactory {
    public static final LocationHistoryFilterState initialState() {
        // routeDate is the time of this call, range starts at 0 and both flags start false.
        return new LocationHistoryFilterState(X7.l_2.h(), false, false, new Date(), X7.l_2.h(), X7.l_2.h(), X7.l_2.h(), 0);
    }
}
