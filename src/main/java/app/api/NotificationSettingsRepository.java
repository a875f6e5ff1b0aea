/*
 * Reads and updates a bike's notification settings through the REST client.
 */
package app.api;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

public final class NotificationSettingsRepository {
    public final Observable<NotificationSettings> fetchNotificationSettings(int bikeId) {
        return RestKit.accessor.getCalls().fetchNotificationSettingsWithBikeId(bikeId);
    }

    public final Observable<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        // The update is keyed by the bike id carried inside the settings object. The stream emits
        // the settings object that the call returns.
        return RestKit.accessor.getCalls().patchNotifications(settings.getBikeId(), settings);
    }
}
