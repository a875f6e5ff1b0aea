/*
 * Builds the starting route state: not loading, not loaded, an empty mutable route and no error.
 */
package app.state;

import java.util.ArrayList;

public final class RouteStateFactory {
    public static final RouteState initialState() {
        return new RouteState(false, false, new ArrayList(), null);
    }
}
