package app.items;

import com.privalio.drarorio.sdk.data.NotificationSettings;

/**
 * One notification setting row: its label and the settings object it reads its checked state
 * from. bind replaces that object once the settings have loaded.
 */
public final class SettingItem {
    private final String label;
    private NotificationSettings settings;

    public SettingItem(String label, NotificationSettings settings) {
        this.label = label;
        this.settings = settings;
    }

    public final void bind(NotificationSettings settings) {
        this.settings = settings;
    }

    public final String getLabel() {
        return this.label;
    }

    public final NotificationSettings getSettings() {
        return this.settings;
    }
}
