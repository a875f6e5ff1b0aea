/*
 * Builds the starting invite state: both fetches not loading and not loaded, both lists empty and
 * mutable, and no error.
 */
package app.state;

import java.util.ArrayList;

public final class InviteListStateFactory {
    public static final InviteListState initialState() {
        return new InviteListState(false, false, new ArrayList(), false, false, new ArrayList(), null);
    }
}
