/*
 * Clears the binding's loading flag when a page finishes and leaves navigation to the default
 * WebViewClient behaviour, so links keep loading inside the same WebView.
 */
package app.web;

import app.databinding.WebPageBinding;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebShopWebViewClient extends WebViewClient {
    final WebPageBinding binding;

    WebShopWebViewClient(WebPageBinding webPageBinding) {
        this.binding = webPageBinding;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        // Turns the loading indicator off before the base class handling runs.
        this.binding.setLoading(false);
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // The base implementation does not intercept the request.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
