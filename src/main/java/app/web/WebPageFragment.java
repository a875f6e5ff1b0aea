package app.web;

import app.analytics.Analytics;
import app.webcontent.ResultListener;
import app.databinding.FragmentWebBinding;
import app.level.LevelLayoutHelper;
import app.toolbar.ActionCallbacks;
import app.webcontent.HtmlPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import animation.ViewAnimations;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebPageFragment extends BaseCheckFragment<Object> implements ResultListener, ActionCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read by IntentWebViewClient through access$getBinding$p.
     */
    private FragmentWebBinding binding;
    private HtmlPresenter htmlPresenter;
    private String identifier;
    private ViewAnimations tracker;
    private String webTitle;
    private String webUrl;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Any of the three strings may be null; onViewCreated takes the identifier path whenever
         * identifier is non-null, and webUrl is then ignored.
         */
        public static WebPageFragment newInstance(String str, String str2, String str3) {
            WebPageFragment webPageFragment = new WebPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", str);
            bundle.putString("webTitle", str2);
            bundle.putString("identifier", str3);
            webPageFragment.setArguments(bundle);
            return webPageFragment;
        }
    }

    /**
     * These static accessors let IntentWebViewClient, a separate class, reach the private binding
     * and the back navigation.
     */
    public static final FragmentWebBinding access$getBinding$p(WebPageFragment webPageFragment) {
        return webPageFragment.binding;
    }

    public static final void access$navigateBack(WebPageFragment webPageFragment) {
        webPageFragment.navigateBack();
    }

    private final void navigateBack() {
        // popBackStack is asynchronous: the pop runs on the fragment manager's next pass, not
        // before this method returns.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentWebBinding fragmentWebBindingInflate = FragmentWebBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = fragmentWebBindingInflate;
        if (fragmentWebBindingInflate != null && (view = fragmentWebBindingInflate.getRoot()) != null) {
            LevelLayoutHelper.Companion.applyLevelStyle(view, requireActivity(), 3);
        }
        FragmentWebBinding fragmentWebBinding = this.binding;
        return fragmentWebBinding != null ? fragmentWebBinding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("openWeb.dynamic");
    }

    @Override
    public void onError(Throwable th) {
        // Errors are printed, the loading flag is cleared and a short message is shown.
        if (th != null) {
            th.printStackTrace();
        }
        FragmentWebBinding fragmentWebBinding = this.binding;
        if (fragmentWebBinding != null) {
            fragmentWebBinding.setLoading(false);
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(app.R.string.generic_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        HtmlPresenter presenter = new HtmlPresenter();
        this.htmlPresenter = presenter;
        // The presenter is attached to this fragment before loadContent is called further down, so
        // its results can reach showHtml or onError.
        presenter.attachView(this);
        this.tracker = new ViewAnimations();
        Bundle bundle2 = getArguments();
        this.webUrl = bundle2 != null ? bundle2.getString("webUrl") : null;
        Bundle bundle3 = getArguments();
        this.webTitle = bundle3 != null ? bundle3.getString("webTitle") : null;
        Bundle bundle4 = getArguments();
        this.identifier = bundle4 != null ? bundle4.getString("identifier") : null;
        FragmentWebBinding fragmentWebBinding = this.binding;
        if (fragmentWebBinding != null) {
            fragmentWebBinding.setCallbacks(this);
            // Loading stays true until the installed web view client's onPageFinished, or onError, clears it.
            fragmentWebBinding.setLoading(true);
            WebSettings settings = fragmentWebBinding.webView.getSettings();
            fragmentWebBinding.setTitle(this.webTitle);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            fragmentWebBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    WebPageFragment.this.navigateBack();
                }
            });
            settings.setSupportZoom(true);
            // IntentWebViewClient is installed for both paths; showHtml later replaces it for
            // inline HTML.
            fragmentWebBinding.webView.setWebViewClient(new IntentWebViewClient(fragmentWebBinding, this));
            fragmentWebBinding.header.setCallbacks(this);
            fragmentWebBinding.header.setTitle(this.webTitle);
            String str2 = this.identifier;
            if (str2 == null) {
                if (this.webUrl != null && !StringsKt.startsWith(this.webUrl, "https://", false) && this.webUrl != null && !StringsKt.startsWith(this.webUrl, "http://", false)) {
                    this.webUrl = "http://" + this.webUrl;
                }
                String str3 = this.webUrl;
                // With no identifier and no URL, nothing is loaded.
                if (str3 != null) {
                    fragmentWebBinding.webView.loadUrl(str3);
                    return;
                }
                return;
            }
            HtmlPresenter presenter2 = this.htmlPresenter;
            if (presenter2 != null) {
                // With an identifier, the URL argument is not used; the page then waits for the
                // presenter's result callbacks.
                presenter2.loadContent(str2);
            }
        }
    }

    @Override
    public void showHtml(String str) {
        FragmentWebBinding fragmentWebBinding = this.binding;
        if (fragmentWebBinding != null) {
            if (str != null) {
                // An empty base URL and no history URL are passed, and the HTML is read as UTF-8
                // text/html.
                fragmentWebBinding.webView.loadDataWithBaseURL("", str, "text/html", "UTF-8", null);
            }
            fragmentWebBinding.header.toolbar.setVisibility(8);
            // After this swap, links tapped in the inline HTML go through
            // ExternalLinkWebViewClient, which sends non-http schemes outside and clears the
            // loading flag but injects no window.close script.
            fragmentWebBinding.webView.setWebViewClient(new ExternalLinkWebViewClient(fragmentWebBinding));
            fragmentWebBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    WebPageFragment.this.navigateBack();
                }
            });
        }
    }

    @Override
    public void onBackClicked() {
        // Does the same pop as navigateBack; it is triggered through the toolbar callbacks
        // registered in onViewCreated.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
