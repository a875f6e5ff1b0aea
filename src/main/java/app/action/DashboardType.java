/*
 * Names the four dashboards that a DashboardSelectionAction can point to.
 */
package app.action;

public enum DashboardType {
    LocationDashboard, HealthDashboard, MilaTra, MoreOptionsDashboard
}
