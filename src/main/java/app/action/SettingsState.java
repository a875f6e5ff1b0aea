/*
 * Store action wrapping a NotificationSettings instance; the reference is kept as given and handed
 * back by getSettings without copying.
 */
package app.action;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import app.store.AppAction;

public final class SettingsState implements AppAction {

    private final NotificationSettings settings;

    public SettingsState(NotificationSettings settings) {
        super();
        this.settings = settings;
    }

    public final NotificationSettings getSettings() {
        return settings;
    }
}
