/*
 * Builds the starting subscription state: not loading, not loaded, an empty mutable list and no
 * error.
 */
package app.state;

import java.util.ArrayList;

public final class NewBikeSubscriptionStateFactory {
    public static final NewBikeSubscriptionState initialState() {
        return new NewBikeSubscriptionState(false, false, new ArrayList(), null);
    }
}
