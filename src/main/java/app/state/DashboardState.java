/*
 * Holds which DashboardType is active, or null when none is. copy and value-based equality let
 * successive states be compared.
 */
package app.state;

import app.action.DashboardType;

public final class DashboardState {
    private DashboardType activeDashboard;
    public DashboardState(final DashboardType activeDashboard) {
        this.activeDashboard = activeDashboard;
    }

    public final DashboardState copy(final DashboardType activeDashboard) { return new DashboardState(activeDashboard); }

    @Override public boolean equals(final Object other) {
        if (this == other) { return true; } if (!(other instanceof DashboardState)) { return false; }
        // Compared by reference; two states with a null activeDashboard are equal, and both hash
        // to 0.
        return this.activeDashboard == ((DashboardState) other).activeDashboard;
    }

    @Override public int hashCode() {
        final DashboardType type = this.activeDashboard;
        return type == null ? 0 : type.hashCode();
    }

    @Override public String toString() { return "DashboardState(activeDashboard=" + this.activeDashboard + ")"; }
}
