/*
 * Shows a web page in a WebView and, when the user leaves, refreshes bike subscription state.
 * newInstance stores the URL under "webview_url", and onViewCreated reads it back, configures the
 * WebView and loads the page. The binding's loading flag stays true until WebShopWebViewClient
 * reports that the page has finished. A script closing the window or a tap on the error icon runs
 * doProceedWithBike, which drops the current bike from SubscriptionChecker, reloads subscriptions
 * for the bike list through the store's dispatch function, and pops this fragment off the back
 * stack.
 */
package app.web;

import app.databinding.WebPageBinding;

import app.actions.AppState;

import app.actions.AppStore;

import app.middleware.BikeMiddleware;

import app.common.utils.SubscriptionChecker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.analytics.Analytics;

import com.privalio.drarorio.sdk.data.Bike;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseFragment;

public final class WebShopFragment extends BaseFragment<Object> {
    public static final Factory factory = new Factory(null);
    private WebPageBinding binding;
    private String url;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebShopFragment newInstance(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            Bundle bundle = new Bundle();
            bundle.putString("webview_url", url);
            WebShopFragment webShopFragment = new WebShopFragment();
            webShopFragment.setArguments(bundle);
            return webShopFragment;
        }
    }

    /**
     * Called by the chrome client's onCloseWindow to run the same exit path as the error icon.
     */
    public static final void onWebWindowClosed(WebShopFragment fragment) {
        fragment.doProceedWithBike();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = WebPageBinding.inflate(inflater, container, false);
        WebPageBinding webPageBinding = this.binding;
        if (webPageBinding != null) {
            return webPageBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("openWeb.webShop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no stored URL this stays null, nothing is loaded and the loading
        // flag remains true.
        this.url = arguments != null ? arguments.getString("webview_url") : null;
        WebPageBinding webPageBinding = this.binding;
        if (webPageBinding != null) {
            webPageBinding.setLoading(true);
            webPageBinding.errorIcon.setOnClickListener(view2 -> doProceedWithBike());
            WebSettings settings = webPageBinding.webView.getSettings();
            // JavaScript and DOM storage are turned on so scripted pages can run. Wide viewport
            // and overview mode fit the page to the screen width.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.setDisplayZoomControls(false);
            webPageBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                    WebShopFragment.onWebWindowClosed(WebShopFragment.this);
                }
            });
            settings.setSupportZoom(true);
            webPageBinding.webView.setWebViewClient(new WebShopWebViewClient(webPageBinding));
            String str = this.url;
            if (str != null) {
                webPageBinding.webView.loadUrl(str);
            }
        }
    }

    private void doProceedWithBike() {
        // Reads the bike from the current store state at call time, so the bike shown when the
        // page opened may have changed since.
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            SubscriptionChecker.INSTANCE.removeBike(bike);
        }
        // Reloads from the full bike list after the removal, then dispatches the results to the
        // store.
        BikeMiddleware.loadSubscriptionsForBikes(((AppState) AppStore.getStore().getState()).getBikeState().getList(), AppStore.getStore().getDispatchFunction());
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
