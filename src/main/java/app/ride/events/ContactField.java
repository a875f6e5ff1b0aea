/*
 * Enumerates seven contact fields: name, phone, email and four address parts.
 */
package app.ride.events;

public enum ContactField {
    Name,
    Phone,
    Email,
    PostalCode,
    HouseNumber,
    Street,
    City
}
