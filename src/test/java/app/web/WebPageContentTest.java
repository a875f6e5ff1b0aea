package app.web;

import backend.AppBackend;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.auth3.PasswordAuthRepository;
import app.base2.BaseActivity;
import app.databinding.FragmentWebBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61 (generic web page): WebPageFragment opened with a bare address loads it over http in its
 * WebView under the given title; opened with a content identifier it loads that page's text from the
 * content service (back-end stand-in, CNT GET /{id}) as HTML and hides its header toolbar.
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
    public void addressLoadsInTheWebViewAndContentLoadsAsHtml() throws Exception {
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        FragmentWebBinding page = open(activity, WebPageFragment.Companion.newInstance("help.example/faq", "FAQ", null));
        assertEquals("http://help.example/faq", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("FAQ", page.header.titleView.getText().toString());

        FragmentWebBinding content = open(activity, WebPageFragment.Companion.newInstance(null, "Getting started", "getting-started"));
        ShadowWebView web = shadowOf(content.webView);
        for (int i = 0; i < 100 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Register your bike with the activation code"));
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertEquals(View.GONE, content.header.toolbar.getVisibility());
    }
}
