package state;

/**
 * The bike's Bluetooth connection as BleConnectionManager reports it, and the power switch state the
 * bike controls show.
 */
public enum ConnectionState {
    Unset,
    Searching,
    Connecting,
    Connected,
    Disconnected,
    BikeNotFound,
    BleNotFound,
    BleOff,
    SwitchedOn,
    SwitchedOff
}
