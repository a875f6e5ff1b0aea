package app.web;

import app.base2.ApiConfig;
import app.databinding.FragmentWebBinding;
import app.errors.ErrorReporter;
import app.features.FeatureManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class IntentWebViewClient extends WebViewClient {
    /**
     * Binding of the hosting fragment, used to clear the loading flag and to run the injected
     * script.
     */
    final FragmentWebBinding binding;
    final WebPageFragment fragment;

    IntentWebViewClient(FragmentWebBinding fragmentWebBinding, WebPageFragment webPageFragment) {
        this.binding = fragmentWebBinding;
        this.fragment = webPageFragment;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.binding.setLoading(false);
        this.binding.webView.evaluateJavascript("window.close = function() {  window.location.assign('back://' + window.location); };", null);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            if (webResourceRequest != null) {
                Uri uri = webResourceRequest.getUrl();
                if (uri != null) {
                    String string = uri.toString();
                    if (string != null) {
                        WebPageFragment webPageFragment = this.fragment;
                        if (StringsKt.startsWith(string, "back://", false)) {
                            WebPageFragment.access$navigateBack(webPageFragment);
                            return true;
                        }
                        Uri uriParse = Uri.parse(string);
                        // The parsed scheme must be exactly http or https; a differently cased
                        // scheme falls through to the external ACTION_VIEW branch at the end.
                        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"http", "https"}), uriParse.getScheme())) {
                            FeatureManager featureManager = FeatureManager.Companion.getInstance();
                            if (featureManager != null) {
                                ApiConfig configuration = featureManager.getConfiguration();
                                if (configuration != null) {
                                    String webshopUrl = configuration.getWebshopUrl();
                                    if (webshopUrl != null) {
                                        Uri uriParse2 = Uri.parse(webshopUrl);
                                        // The host of the page now shown is read through the
                                        // fragment's binding; if the configuration, binding, view
                                        // or current URL is missing, the link just loads in the
                                        // view.
                                        FragmentWebBinding fragmentWebBinding = WebPageFragment.access$getBinding$p(webPageFragment);
                                        if (fragmentWebBinding != null) {
                                            WebView webView2 = fragmentWebBinding.webView;
                                            if (webView2 != null) {
                                                String url = webView2.getUrl();
                                                // Pages from the webshop host open links to other hosts externally
                                                if (url != null && Intrinsics.areEqual(Uri.parse(url).getHost(), uriParse2.getHost())
                                                        && !Intrinsics.areEqual(uriParse.getHost(), uriParse2.getHost())) {
                                                    // Example: with the webshop URL on host a.test and
                                                    // the current page on a.test, a link to b.test opens
                                                    // in another app. A link to a.test, or any link
                                                    // followed from a page on b.test, falls through to
                                                    // return false and loads in the view.
                                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                                                    webPageFragment.requireContext().startActivity(intent);
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return false;
                        }
                        if (StringsKt.startsWith(string, "intent://", false)) {
                            // A malformed intent URI is logged and treated as handled.
                            Intent intent2;
                            try {
                                intent2 = Intent.parseUri(string, 1);
                            } catch (URISyntaxException e) {
                                Timber.Forest.e(e);
                                return true;
                            }
                            if (intent2 != null) {
                                // The parsed intent gets the BROWSABLE category and loses any
                                // component or selector named in the URL, so it is matched by its
                                // action, category and data.
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setComponent(null);
                                intent2.setSelector(null);
                                if (webView != null) {
                                    webView.stopLoading();
                                }
                                // With no context there is no package manager, so resolution
                                // counts as failed and the fallback branch is taken.
                                Context context = webPageFragment.getContext();
                                PackageManager packageManager = null;
                                if (context != null) {
                                    packageManager = context.getPackageManager();
                                }
                                // When no activity resolves, an http or https browser_fallback_url
                                // extra is loaded in this view. Otherwise, nothing happens. Either
                                // way the URL is treated as handled.
                                if ((packageManager != null ? packageManager.resolveActivity(intent2, 65536) : null) != null) {
                                    webPageFragment.requireContext().startActivity(intent2);
                                } else {
                                    String stringExtra = intent2.getStringExtra("browser_fallback_url");
                                    if (stringExtra != null && webView != null
                                            && CollectionsKt.contains(CollectionsKt.listOf(new String[]{"http", "https"}), Uri.parse(stringExtra).getScheme())) {
                                        webView.loadUrl(stringExtra);
                                    }
                                }
                            }
                            return true;
                        }
                        try {
                            // Any other scheme, such as mailto or tel, goes to the system; if no
                            // activity accepts it, the error is logged and reported, and the URL
                            // still counts as handled.
                            webPageFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                        } catch (ActivityNotFoundException e) {
                            Timber.Forest.e(e);
                            ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                            Context requireContext = webPageFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            errorReporter.report(requireContext, e);
                        }
                    }
                }
            }
            // Reached after the external launch attempt, and also when the request, its URI or its
            // string is null, so in those cases the view loads nothing.
            return true;
        } catch (Throwable th) {
            // Every throwable is rethrown unchanged through sneakyThrow, including an
            // ActivityNotFoundException from the startActivity calls in the webshop and intent
            // branches, which have no catch of their own.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as URISyntaxException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
