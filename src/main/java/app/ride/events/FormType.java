/*
 * Enumerates three form kinds, one each for bikes, locations and users.
 */
package app.ride.events;

public enum FormType {
    BikeForm,
    LocationForm,
    UserForm
}
