package app.web;

import app.databinding.FragmentWebBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExternalLinkWebViewClient extends WebViewClient {
    final FragmentWebBinding binding;

    ExternalLinkWebViewClient(FragmentWebBinding fragmentWebBinding) {
        this.binding = fragmentWebBinding;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        this.binding.setLoading(false);
        super.onPageFinished(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String string = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Any URL that is not http or https is handed to an external handler. Otherwise the base
        // WebViewClient's decision is returned.
        if (!StringsKt.startsWith(string, "http://", false)) {
            String string2 = webResourceRequest.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            if (!StringsKt.startsWith(string2, "https://", false)) {
                try {
                    // If no activity handles the URL, the exception is swallowed; true is still
                    // returned, so the view neither loads the URL nor shows anything.
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, webResourceRequest.getUrl()));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
