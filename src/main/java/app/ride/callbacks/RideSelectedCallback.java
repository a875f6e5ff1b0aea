/*
 * Passes the chosen DashboardScreen to its implementer when a ride is selected.
 */
package app.ride.callbacks;

import app.rides.DashboardScreen;

public interface RideSelectedCallback {
    void onRideSelected(DashboardScreen ride);
}
