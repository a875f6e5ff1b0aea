package app.web;

import backend.AppBackend;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.FragmentWebBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61 (generic web page): WebPageFragment opened with a bare address loads it over http in its
 * WebView under the given title (a page opened by content identifier: PrivacyAndProfileRowsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageContentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    private static FragmentWebBinding open(BaseActivity activity, WebPageFragment screen) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(screen.getView());
    }

    @Test
    public void addressLoadsInTheWebView() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        FragmentWebBinding page = open(activity, WebPageFragment.Companion.newInstance("help.example/faq", "FAQ", null));
        assertEquals("http://help.example/faq", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("FAQ", page.header.titleView.getText().toString());
    }
}
