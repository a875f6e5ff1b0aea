package app.web;

import app.actions.AppStore;
import app.analytics.Analytics;
import app.api.AuthManager;
import app.base2.ApiConfig;
import app.databinding.FragmentSubscriptionsBinding;
import app.features.FeatureManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class SubscriptionsFragment extends BaseCheckFragment<Object> {
    /**
     * Holds the factory; the arguments set there are read back in onViewCreated.
     */
    public static final Companion Companion = new Companion(null);
    private FragmentSubscriptionsBinding binding;
    /**
     * Read from the "imei" argument in onViewCreated before the token request starts, so it is
     * already set when the URL is built.
     */
    private String imei;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SubscriptionsFragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, "imei");
            SubscriptionsFragment subscriptionsFragment = new SubscriptionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imei", str);
            subscriptionsFragment.setArguments(bundle);
            return subscriptionsFragment;
        }
    }

    /**
     * These static accessors let SubscriptionsWebViewClient, a separate class, reach the private
     * binding and the back navigation.
     */
    public static final FragmentSubscriptionsBinding access$getBinding$p(SubscriptionsFragment subscriptionsFragment) {
        return subscriptionsFragment.binding;
    }

    public static final boolean access$canGoBack(SubscriptionsFragment subscriptionsFragment) {
        return subscriptionsFragment.canGoBack();
    }

    /**
     * popBackStackImmediate pops synchronously and returns whether anything was popped; the
     * callers here ignore that result.
     */
    private final boolean canGoBack() {
        return requireActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Runs on the main thread with the fetched token, because of the observeOn in onViewCreated.
     */
    private static final void onViewCreated$lambda$0(SubscriptionsFragment subscriptionsFragment, FragmentSubscriptionsBinding binding, String token) {
        Intrinsics.checkNotNullParameter(subscriptionsFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        FeatureManager.Companion companion = FeatureManager.Companion;
        FeatureManager featureManager = companion.getInstance();
        String[] supportedLanguages = null;
        ApiConfig configuration;
        String subsWebUrl;
        if (featureManager != null && (configuration = featureManager.getConfiguration()) != null) {
            subsWebUrl = configuration.getSubsWebUrl();
        } else {
            subsWebUrl = null;
        }
        String language = Locale.getDefault().getLanguage();
        FeatureManager featureManager2 = companion.getInstance();
        if (featureManager2 != null) {
            ApiConfig configuration2 = featureManager2.getConfiguration();
            if (configuration2 != null) {
                supportedLanguages = configuration2.getSupportedLanguages();
            }
        }
        // Language fallback: with supported languages [en, es], a device language of de gives en
        // and es stays es; if no supported list is configured, the device language is used as is.
        String locale = supportedLanguages != null && !ArraysKt.contains(supportedLanguages, language) ? "en" : language;
        // Example: token t1, id 42 and locale en give the subscriptions URL followed by
        // ?token=t1&imei=42&locale=en.
        String str2 = subsWebUrl + "?token=" + token + "&imei=" + subscriptionsFragment.imei + "&locale=" + locale;
        binding.webView.loadUrl(str2);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored so that onViewCreated and SubscriptionsWebViewClient can reach it.
        FragmentSubscriptionsBinding inflated = FragmentSubscriptionsBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("openWeb.subscriptions");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final FragmentSubscriptionsBinding binding = this.binding;
        if (binding != null) {
            Bundle bundle2 = getArguments();
            this.imei = bundle2 != null ? bundle2.getString("imei") : null;
            // The loading flag is set before any page request;
            // SubscriptionsWebViewClient.onPageFinished or the token error handler clears it.
            binding.setLoading(true);
            WebSettings settings = binding.webView.getSettings();
            binding.setTitle(getString(2131953049));
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // If the page closes its window, the fragment is popped from the back stack.
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    SubscriptionsFragment.this.canGoBack();
                }
            });
            settings.setSupportZoom(true);
            // The client gets both the binding and this fragment, so it can clear the loading flag
            // and navigate back.
            binding.webView.setWebViewClient(new SubscriptionsWebViewClient(binding, this));
            // Nothing loads until a token arrives. On a token error, no URL is loaded and the
            // loading flag is cleared.
            io.reactivex.Observable<String> tokenRequest = new AuthManager().getWebshopIdToken().subscribeOn(Schedulers.io());
            if (tokenRequest != null) {
                io.reactivex.Observable mainThreadRequest = tokenRequest.observeOn(AndroidSchedulers.mainThread());
                if (mainThreadRequest != null) {
                    Consumer<String> onToken = token -> onViewCreated$lambda$0(this, binding, token);
                    Consumer<Throwable> onError = th -> {
                        Timber.Forest.e(th);
                        binding.setLoading(false);
                    };
                    Disposable disposableSubscribe = mainThreadRequest.subscribe(onToken, onError);
                    if (disposableSubscribe != null) {
                        // The subscription is kept in the app store's shared disposable container;
                        // this fragment does not dispose of it itself.
                        AppStore.getDisposables().add(disposableSubscribe);
                    }
                }
            }
        }
    }
}
