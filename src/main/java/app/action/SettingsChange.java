/*
 * Store action carrying one NotificationSettings object, stored by reference in the constructor
 * and returned unchanged by getSettings.
 */
package app.action;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import app.store.AppAction;

public final class SettingsChange implements AppAction {

    private final NotificationSettings settings;

    public SettingsChange(NotificationSettings settings) {

        this.settings = settings;
    }

    public final NotificationSettings getSettings() {
        return settings;
    }
}
