/*
 * Builds the starting BikeSubscriptionState: idle, not loaded, an empty mutable subscription list
 * and no error.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public final class BikeSubscriptionDefaults {
    public static final BikeSubscriptionState initialState() {
        final List subscriptions = new ArrayList();
        return new BikeSubscriptionState(false, false, subscriptions, null);
    }
}
