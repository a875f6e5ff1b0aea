package ble;

/**
 * The power switch that BleConnectionManager's connection listener drives.
 */
public interface SwitchBinding {
    void setToggleEnabled(boolean value);

    void toggleSwitch();
}
