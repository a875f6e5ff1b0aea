/*
 * Empty final class with no members, the return type of VehicleHolder.getVehicle.
 */
package app.action;

public final class Vehicle {
}
