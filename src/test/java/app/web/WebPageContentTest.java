package app.web;

import backend.AppBackend;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentWebBinding;
import app.zenvotec.SettingsTab;

import com.privalio.activity.DashboardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61 (generic web page, FAQ): the Settings tab's FAQ row opens WebPageFragment with the FAQ
 * address Remote Config publishes for the device's language (faq_urls, FeatureManager.getLocalizedValue),
 * loaded in its WebView under the support title (a page opened by content identifier:
 * PrivacyAndProfileRowsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageContentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void faqRowLoadsThePublishedFaqPage() throws Exception {
        DashboardActivity activity = SettingsTab.open();
        SettingsTab.tap(activity, "FAQ");
        WebPageFragment screen = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            screen = shown instanceof WebPageFragment ? (WebPageFragment) shown : screen;
        }
        FragmentWebBinding page = DataBindingUtil.getBinding(screen.getView());
        assertEquals("https://help.platform.example/en/faq", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(activity.getString(com.privalio.R.string.support), page.header.titleView.getText().toString());
    }
}
