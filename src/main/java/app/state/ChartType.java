/*
 * Four chart kinds, stored as the nullable type in ChartDetailState.
 */
package app.state;

public enum ChartType {
    CALORIES,
    DISTANCE,
    SPEED,
    CO2;
}
