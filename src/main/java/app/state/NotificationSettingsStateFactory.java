/*
 * Builds the starting settings state: not loading, not loaded, no settings object and no error.
 */
package app.state;

public final class NotificationSettingsStateFactory {
    public static final NotificationSettingsState initialState() {
        return new NotificationSettingsState(false, false, null, null);
    }
}
