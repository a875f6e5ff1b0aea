/*
 * Three notifications carrying an int timeout, an int flag with a boolean, or a String key with an
 * int.
 */
package app.bike3;

public interface SettingsCallback {
    void onTimeoutSet(int timeout);

    void onFlagChanged(int flag, boolean enabled);

    void onKeyChanged(String key, int value);
}
