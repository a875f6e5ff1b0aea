package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's preferences are the default shared preferences, which app/navigation/ActivityNavigator
 * and the location history also read directly, so keys written here ("share_date",
 * "in_in_ble_onboarding", "hasSeenLocationWelcomePages", ...) route the app.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
