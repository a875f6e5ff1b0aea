package app.listeners;

import com.privalio.drarorio.sdk.data.NotificationSettings;

/**
 * The notification settings screen as its presenter sees it: the loaded settings, or an error.
 */
public interface SettingsLoadedListener {
    void onSettingsLoaded(NotificationSettings notificationSettings);

    void onError(Throwable t);
}
