/*
 * Builds the starting BikeStateState: idle, not loaded, no model, no error.
 */
package app.state;

public final class BikeStateDefaults {
    public static final BikeStateState initialState() {
        return new BikeStateState(false, false, null, null);
    }
}
