/*
 * Holds immutable state for loading notification settings: two load flags, a single settings
 * object and an optional failure. Unlike the list-holding states, the payload here may be null,
 * and the factory starts it that way. No null check is made anywhere in this class. copy returns a
 * new instance, and equals and hashCode treat a null settings object or a null error as matching
 * only null.
 */
package app.state;

import com.privalio.drarorio.sdk.data.NotificationSettings;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class NotificationSettingsState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final NotificationSettings notificationSettings;
    private final Throwable error;

    public NotificationSettingsState(boolean loading, boolean loaded, NotificationSettings notificationSettings, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.notificationSettings = notificationSettings;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final NotificationSettings getNotificationSettings() {
        return this.notificationSettings;
    }

    public final NotificationSettingsState copy(boolean loading, boolean loaded, NotificationSettings notificationSettings, Throwable error) {
        return new NotificationSettingsState(loading, loaded, notificationSettings, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationSettingsState)) {
            return false;
        }
        NotificationSettingsState that = (NotificationSettingsState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        // areEqual treats two null settings objects as equal and null against non-null as unequal,
        // without calling equals on null.
        if (!Intrinsics.areEqual(this.notificationSettings, that.notificationSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        // A null settings object adds 0. The initial state hashes to ((1237*31 + 1237)*31 + 0)*31
        // + 0 = 38040224.
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + (this.notificationSettings == null ? 0 : this.notificationSettings.hashCode());
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "NotificationSettingsState(loading=" + this.loading + ", loaded=" + this.loaded + ", notificationSettings=" + this.notificationSettings + ", error=" + this.error + ")";
    }
}
