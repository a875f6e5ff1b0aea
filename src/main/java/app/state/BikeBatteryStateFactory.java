package app.state;

import java.util.ArrayList;

public final class BikeBatteryStateFactory {
    /**
     * Starting battery state: an empty statistics list, no current stats, all three values 0, and
     * no error.
     */
    public static final BikeBatteryState initial() {
        return new BikeBatteryState(false, false, new ArrayList(), null, 0, 0, 0, null);
    }
}
