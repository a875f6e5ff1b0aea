package app.listeners;

/**
 * A notification setting's toggle was switched; type 1 is moving, 2 motion, 3 speed, any other
 * battery-low.
 */
public interface SettingsToggleListener {
    void onSettingChanged(int type, boolean enabled);
}
