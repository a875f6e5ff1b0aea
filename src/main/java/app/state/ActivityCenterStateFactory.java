/*
 * Starting activity state: not loading, page 1, an empty list, and null meta and error.
 */
package app.state;

import java.util.ArrayList;

public final class ActivityCenterStateFactory {
    public static final ActivityCenterState initial() {
        return new ActivityCenterState(false, false, 1, new ArrayList(), null, null);
    }
}
