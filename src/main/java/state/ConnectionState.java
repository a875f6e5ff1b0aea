package state;

/**
 * Where the BLE link to the bike stands; SwitchedOn and SwitchedOff are the bike's power switch
 * as the controls screen shows it.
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
