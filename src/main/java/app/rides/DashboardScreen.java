/*
 * Enumerates five screen identifiers; declaration order gives each its ordinal.
 */
package app.rides;

public enum DashboardScreen {
    MilaTra,
    RideDashBoard,
    RideList,
    LocationDashBoard,
    RideDetails
}
