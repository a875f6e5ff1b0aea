/*
 * Builds the starting ride list: not loading, not loaded, page 1, an empty list of rides and no
 * metadata or error.
 */
package app.state;

import java.util.ArrayList;

public final class RidesListStateFactory {
    public static final RidesListState initialState() {
        return new RidesListState(false, false, 1, new ArrayList(), null, null);
    }
}
