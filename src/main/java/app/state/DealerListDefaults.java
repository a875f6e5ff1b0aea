/*
 * Builds the starting dealer list: idle, page 1, empty list, nothing selected.
 */
package app.state;

import java.util.ArrayList;

public final class DealerListDefaults {
    public static final DealerListState initialState() {
        return new DealerListState(false, false, false, 1, new ArrayList<>(), null, null, null);
    }
}
