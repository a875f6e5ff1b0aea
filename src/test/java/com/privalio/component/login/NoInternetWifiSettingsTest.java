/*
 * Starts the launcher with no active network and waits for it to start the no-internet activity.
 * It then builds that activity from the captured intent. The activity's positive button must be
 * laid out, and clicking it must start the system Wi-Fi settings.
 */
package com.privalio.component.login;

import backend.AppBackend;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.RelativeLayoutBinding;
import app.milatra.BikeTab;

import com.privalio.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4 (no internet): the app started on a device without a network (MainActivity's connectivity
 * check through UiUtils.showNoInternetScreen) opens the full no-internet screen the first time; its
 * positive button opens the system Wi-Fi settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NoInternetWifiSettingsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void offlineStartOpensTheScreenThatOpensTheWifiSettings() throws Exception {
        // A null active network makes the connectivity query report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda below store the intent, since a lambda can only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the first non-null started intent for the next
        // lines.
        BikeTab.waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(NoInternetFloatrActivity.class.getName(), opened[0].getComponent().getClassName());

        NoInternetFloatrActivity screen = Robolectric.buildActivity(NoInternetFloatrActivity.class, opened[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of the content frame is the inflated layout root, and getBinding looks
        // up its data binding.
        RelativeLayoutBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // A height above zero shows the button was laid out, not just marked visible.
        assertTrue(binding.noInternetPict.positiveButton.isShown() && binding.noInternetPict.positiveButton.getHeight() > 0);
        binding.noInternetPict.positiveButton.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
