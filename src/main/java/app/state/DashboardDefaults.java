/*
 * Builds the starting DashboardState with no active dashboard.
 */
package app.state;

public final class DashboardDefaults {
    public static final DashboardState initialState() {
        return new DashboardState(null);
    }
}
