package app.state;

import java.util.ArrayList;

/**
 * Starting bike state: an empty list, nothing selected, editing set to FALSE rather than null.
 */
public final class BikeStateFactory {
    public static final BikeState initial() {
        return new BikeState(false, false, new ArrayList(), null, Boolean.FALSE, null);
    }
}
