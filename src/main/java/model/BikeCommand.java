package model;

/**
 * The one-byte settings BikeControl can write to the bike.
 */
public enum BikeCommand {
    BikeOnOff,
    LightsOnOff,
    ECULockOnOff,
    ERLLockOnOff,
    ChangeSupportMode,
    DigitalIOOnOff,
    ThirtySixVLightsOnOff,
    BatteryLockOpenClose
}
