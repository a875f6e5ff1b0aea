package troubleshooting.model;

/**
 * A single check shown as a troubleshooting item: the four device checks and the system status.
 */
public enum StatusCheck {
    Internet,
    Bluetooth,
    Permission,
    AppVersion,
    System
}
