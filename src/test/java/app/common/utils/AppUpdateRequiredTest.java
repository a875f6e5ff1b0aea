package app.common.utils;

import androidx.fragment.app.FragmentActivity;

import app.features.FeatureManager;
import app.features.FeatureModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 2 / Q4 forced update: isAppUpdateRequired, as HomeFragment calls it at every start, compares the
 * remote min_android_version with this app's 16.40.0 component by component as numbers: a lower or
 * equal one asks nothing, a higher one (also 16.100) asks once and is remembered, so the same value
 * does not ask again while a still higher one does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateRequiredTest {

    @Test
    public void onlyANewerRemoteVersionAsksOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(required(activity, "16.39.9"));
        assertFalse(required(activity, "16.40.0"));
        assertFalse(required(activity, "16.40"));
        assertTrue(required(activity, "16.100.0"));
        assertFalse(required(activity, "16.100.0"));
        assertTrue(required(activity, "17.0.0"));
    }

    private static boolean required(FragmentActivity activity, String remote) {
        FeatureManager.Companion.getInstance().setFeature(new Gson().fromJson("{\"min_android_version\":\"" + remote + "\"}", FeatureModel.class));
        return UiUtils.INSTANCE.isAppUpdateRequired(activity, null, null, null);
    }
}
