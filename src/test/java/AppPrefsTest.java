import android.app.Application;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.AppPrefs;
import static org.junit.Assert.*;

// ActivityNavigator routes on keys that other screens write through AppPrefs, reading them from the
// default shared preferences.
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Test public void routingReadsWhatAppPrefsWrites() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.getPrefs(app).edit().putBoolean("in_in_ble_onboarding", true).putLong("share_date", 42L).apply();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("in_in_ble_onboarding", false));
        assertEquals(42L, PreferenceManager.getDefaultSharedPreferences(app).getLong("share_date", 0L));
    }
}
