/*
 * Store action whose single payload is a DashboardType value, read through getDashboardType.
 */
package app.action;

import org.rekotlin.Action;

/**
 * DashboardSelectionAction
 */
public final class DashboardSelectionAction implements Action {

    private DashboardType dashboardType;

    public final DashboardType getDashboardType() {
        return this.dashboardType;
    }
}
