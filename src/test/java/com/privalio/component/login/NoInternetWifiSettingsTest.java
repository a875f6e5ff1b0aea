package com.privalio.component.login;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base2.BaseActivity;
import app.common.utils.UiUtils;
import app.databinding.RelativeLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4 (no internet): UiUtils.showNoInternetScreen opens the full no-internet screen the first time;
 * its positive button opens the system Wi-Fi settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NoInternetWifiSettingsTest {

    @Test
    public void noInternetScreenOpensTheWifiSettings() {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UiUtils.INSTANCE.showNoInternetScreen(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NoInternetFloatrActivity.class.getName(), opened.getComponent().getClassName());

        NoInternetFloatrActivity screen = Robolectric.buildActivity(NoInternetFloatrActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        RelativeLayoutBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        binding.noInternetPict.positiveButton.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
