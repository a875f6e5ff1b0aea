package app.api;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import drarorio.facade.RestKit;

import io.reactivex.m_2;

public final class NotificationSettingsRepository {
    public final m_2<NotificationSettings> fetchNotificationSettings(int bikeId) {
        return RestKit.accessor.getClient().fetchNotificationSettingsWithBikeId(bikeId);
    }

    public final m_2<NotificationSettings> updateNotificationSettings(NotificationSettings settings) {
        // The patch is addressed by the bike id inside the settings, so it must be set.
        return RestKit.accessor.getClient().patchNotifications(settings.getBikeId(), settings);
    }
}
