/*
 * Opens web content inside the activity's fragment stack. openUrl adds a subscriptions fragment
 * for a given slug. The two webview methods build a URL by filling a format string with the
 * configured webshop URL, the device language code and the environment, and the custom variant
 * also adds a platform number. They then show the result through LevelLayoutHelper in
 * appContainer. FeatureManager is read at call time, and a missing manager or configuration leaves
 * those values null.
 */
package app.common.utils;

import androidx.fragment.app.FragmentActivity;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.base2.ApiConfig;

import drarorio.facade.RestKit;

import app.features.FeatureManager;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.level.LevelLayoutHelper;

import app.actions.AppState;
import app.actions.AppStore;

import app.web.SubscriptionsFragment;
import app.web.WebPageFragment;
import app.web.WebShopFragment;

public final class WebViewNavigator {

    public static final WebViewNavigator INSTANCE = new WebViewNavigator();

    private WebViewNavigator() {
    }

    /**
     * Mask bit 2 marks the omitted second argument. It is filled with the current bike's IMEI, or
     * null when no bike is set, in which case openUrl opens nothing.
     */
    public static /* synthetic */ void openUrl$default(WebViewNavigator navigator, FragmentActivity activity, String imei, int mask, Object marker) {
        if ((mask & 2) != 0) {
            Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
            imei = bike != null ? bike.getImei() : null;
        }
        navigator.openUrl(activity, imei);
    }

    /**
     * Mask bit 8 marks the omitted title, which is then passed on as null.
     */
    public static /* synthetic */ void openCustomWebView$default(WebViewNavigator navigator, FragmentActivity activity, int platform, String format, String title, int mask, Object marker) {
        if ((mask & 8) != 0) {
            title = null;
        }
        navigator.openCustomWebView(activity, platform, format, title);
    }

    public final void openUrl(FragmentActivity activity, String slug) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // A null slug opens nothing. The fragment is added on top of the container instead of
        // replacing it, and is put on the back stack so Back removes it again.
        if (slug != null) {
            SubscriptionsFragment fragment = SubscriptionsFragment.Companion.newInstance(slug);
            activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.fade_out).add(2131362760, fragment)
                    .addToBackStack("com.privalio.NewSubscriptionsWebViewFragment").commit();
        }
    }

    public final void openSubscriptionsWebView(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String string = activity.getString(2131951656);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        ApiConfig configuration;
        String webshopUrl;
        if (companion != null && (configuration = companion.getConfiguration()) != null) {
            webshopUrl = configuration.getWebshopUrl();
        } else {
            webshopUrl = null;
        }
        // Arguments are positional: webshop URL, language code, then environment. The format
        // string read from resources decides where each one appears. A null value placed in a %s
        // slot is written out as the text "null".
        String url = String.format(string, Arrays.copyOf(new Object[]{webshopUrl, Locale.getDefault().getLanguage(), (companion != null && companion.getConfiguration() != null ? companion.getConfiguration().getEnvironment() : null)}, 3));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        LevelLayoutHelper.Companion.showLevel(activity, WebShopFragment.factory.newInstance(url), "com.privalio.component.deleteaccount.fragments.SubscriptionsWebViewFragment", null, app.R.id.appContainer);
    }

    public final void openCustomWebView(FragmentActivity activity, int platform, String format, String str) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(format, "format");
        FeatureManager companion = FeatureManager.Companion.getInstance();
        ApiConfig configuration;
        String webshopUrl;
        if (companion != null && (configuration = companion.getConfiguration()) != null) {
            webshopUrl = configuration.getWebshopUrl();
        } else {
            webshopUrl = null;
        }
        // Uses the same order as openSubscriptionsWebView with the platform inserted third:
        // webshop URL, language, platform, environment. The caller's format must take these four
        // arguments in this order, or String.format throws at runtime.
        String url = String.format(format, Arrays.copyOf(new Object[]{webshopUrl, Locale.getDefault().getLanguage(), Integer.valueOf(platform), (companion != null && companion.getConfiguration() != null ? companion.getConfiguration().getEnvironment() : null)}, 4));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        // str is passed as the page title, and it is null when the $default helper left it out.
        LevelLayoutHelper.Companion.showLevel(activity, WebPageFragment.Companion.newInstance(url, str, null), "com.privalio.CustomWebViewFragment", null, app.R.id.appContainer);
    }
}
