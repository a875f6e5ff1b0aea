package model;

/**
 * What a recorded ride's warning box explains: a GPS problem (error bit 1), a Bluetooth problem
 * (error bit 2), or a ride too short to count.
 */
public enum RideIssue {
    GpsIssue,
    BluetoothIssue,
    ShortRide
}
