/*
 * Builds the starting BikeTypeState: idle, not loaded, no type, no error.
 */
package app.state;

public final class BikeTypeDefaults {
    public static final BikeTypeState initialState() {
        return new BikeTypeState(false, false, null, null);
    }
}
