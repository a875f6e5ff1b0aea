package app.web;

import app.base2.ApiConfig;
import app.databinding.FragmentSubscriptionsBinding;
import app.errors.ErrorReporter;
import app.features.FeatureManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class SubscriptionsWebViewClient extends WebViewClient {
    final FragmentSubscriptionsBinding binding;
    final SubscriptionsFragment fragment;

    SubscriptionsWebViewClient(FragmentSubscriptionsBinding fragmentSubscriptionsBinding, SubscriptionsFragment subscriptionsFragment) {
        this.binding = fragmentSubscriptionsBinding;
        this.fragment = subscriptionsFragment;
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
                        SubscriptionsFragment subscriptionsFragment = this.fragment;
                        if (StringsKt.startsWith(string, "back://", false)) {
                            SubscriptionsFragment.access$canGoBack(subscriptionsFragment);
                            return true;
                        }
                        FeatureManager.Companion companion = FeatureManager.Companion;
                        FeatureManager featureManager = companion.getInstance();
                        ApiConfig configuration = featureManager != null ? featureManager.getConfiguration() : null;
                        String environment = configuration != null ? configuration.getEnvironment() : null;
                        StringBuilder sb = new StringBuilder();
                        sb.append("com.example.");
                        sb.append(environment);
                        if (StringsKt.startsWith(string, sb.toString(), false)) {
                            SubscriptionsFragment.access$canGoBack(subscriptionsFragment);
                            return true;
                        }
                        Uri uriParse = Uri.parse(string);
                        // The scheme must be exactly http or https; anything else, including an
                        // uppercase variant, goes on to the intent and external checks.
                        if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"http", "https"}), uriParse.getScheme())) {
                            FeatureManager featureManager2 = companion.getInstance();
                            if (featureManager2 != null) {
                                ApiConfig configuration2 = featureManager2.getConfiguration();
                                if (configuration2 != null) {
                                    String subsWebUrl = configuration2.getSubsWebUrl();
                                    if (subsWebUrl != null) {
                                        Uri uriParse2 = Uri.parse(subsWebUrl);
                                        // If the configuration, binding, view or current URL is
                                        // missing, the link loads in the view through return
                                        // false.
                                        FragmentSubscriptionsBinding fragmentBinding = SubscriptionsFragment.access$getBinding$p(subscriptionsFragment);
                                        if (fragmentBinding != null) {
                                            WebView webView2 = fragmentBinding.webView;
                                            if (webView2 != null) {
                                                String url = webView2.getUrl();
                                                // Pages from the subscriptions host open links to other hosts externally
                                                if (url != null && Intrinsics.areEqual(Uri.parse(url).getHost(), uriParse2.getHost())
                                                        && !Intrinsics.areEqual(uriParse.getHost(), uriParse2.getHost())) {
                                                    // Example: with the subscriptions URL on host s.test
                                                    // and the current page on s.test, a link to pay.test
                                                    // opens outside the app view. A link to s.test, or
                                                    // any link from a page on pay.test, loads in place.
                                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                                                    subscriptionsFragment.requireContext().startActivity(intent);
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
                            // A malformed intent URI is logged and the view does not load it.
                            Intent intent2;
                            try {
                                intent2 = Intent.parseUri(string, 1);
                            } catch (URISyntaxException e) {
                                Timber.Forest.e(e);
                                return true;
                            }
                            if (intent2 != null) {
                                // The intent is limited to the BROWSABLE category, and its
                                // component and selector are cleared, so it is matched by action,
                                // category and data rather than by a component named in the URL.
                                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent2.setComponent(null);
                                intent2.setSelector(null);
                                if (webView != null) {
                                    webView.stopLoading();
                                }
                                // Unlike the general web page client, this branch has no
                                // package-manager check and no browser_fallback_url; a missing
                                // handler is logged and reported, and nothing loads.
                                try {
                                    subscriptionsFragment.requireContext().startActivity(intent2);
                                } catch (ActivityNotFoundException e) {
                                    Timber.Forest.e(e);
                                    ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                                    Context requireContext = subscriptionsFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                    errorReporter.report(requireContext, e);
                                }
                            }
                            return true;
                        }
                        try {
                            // Other schemes go to the system as ACTION_VIEW through the activity.
                            subscriptionsFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                        } catch (ActivityNotFoundException e) {
                            Timber.Forest.e(e);
                            ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                            Context requireContext = subscriptionsFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            errorReporter.report(requireContext, e);
                        }
                        // Counts as handled whether or not an activity started.
                        return true;
                    }
                }
            }
            // Reached only when the request, its URI or its string is null; returning false leaves
            // loading to the web view.
            return false;
        } catch (Throwable th) {
            // An ActivityNotFoundException from the external-host launch, which has no catch of
            // its own, and any other throwable leave here unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as URISyntaxException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
