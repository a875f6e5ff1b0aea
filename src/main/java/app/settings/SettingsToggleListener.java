package app.settings;

import com.privalio.drarorio.sdk.data.NotificationSettings;

/**
 * The notification settings screen, as its presenter and list binding see it: the loaded settings
 * or a failed load are handed to it.
 */
public interface SettingsToggleListener {
    void onSettingsLoaded(NotificationSettings notificationSettings);

    void onError(Throwable t);
}
