/*
 * Error screen that shows a title and subtitle passed as fragment arguments. The companion writes
 * both into a Bundle under fixed keys, and onViewCreated reads them back into the bound views,
 * keeping the layout's own text when a value is null. The fragment is the binding's
 * ErrorScreenHandler: onCloseClick pops the parent back stack, and openWebView shows a web page
 * titled with the support_link string. A screen view is logged from onStop.
 */
package fragment.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.databinding.ErrorFragmentBinding;
import app.features.FeatureManager;
import app.features.GenericErrorFeature;
import app.level.LevelLayoutHelper;
import app.web.WebPageFragment;

import handlers.ErrorScreenHandler;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFragment extends BaseFragment<Object> implements ErrorScreenHandler {
    public static final ErrorFragmentCompanion Companion = new ErrorFragmentCompanion(null);
    private ErrorFragmentBinding binding;

    public static final class ErrorFragmentCompanion {
        private ErrorFragmentCompanion() {
        }

        public ErrorFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        // bits of mask mark the arguments left out: 1 - subtitle (the published alert), 2 - title
        public static ErrorFragment newInstance$default(ErrorFragmentCompanion companion, String subtitle, String title, int mask, Object marker) {
            // Example: mask 3 fills the subtitle from publishedAlert and leaves the title null,
            // while mask 0 passes both arguments through unchanged.
            return companion.newInstance((mask & 1) != 0 ? publishedAlert() : subtitle, (mask & 2) != 0 ? null : title);
        }

        /**
         * The published alert (Remote Config's generic_error.error_strings) in the device's
         * language, else in English; null when none is published.
         */
        private static String publishedAlert() {
            FeatureManager manager = FeatureManager.Companion.getInstance();
            GenericErrorFeature alerts = manager != null ? manager.getAlertsFeature() : null;
            if (alerts == null) {
                return null;
            }
            // Example: with the locale fr-CA only the key "fr" is tried before "en", because
            // getLanguage drops the region.
            String message = alerts.getErrorStrings().get(Locale.getDefault().getLanguage());
            return message != null ? message : alerts.getErrorStrings().get("en");
        }

        public final ErrorFragment newInstance(String subtitle, String title) {
            Bundle bundle = new Bundle();
            final ErrorFragment fragment = new ErrorFragment();
            // These keys must match the ones read in onViewCreated; null values are stored as they
            // are and later leave the views untouched.
            bundle.putString("subtitle_error", subtitle);
            bundle.putString("title_error", title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCloseClick() {
        // Goes back to the state before the parent manager's most recent back-stack transaction.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Kept for onViewCreated, which sets the handler and texts on it; attachToParent is false
        // because the fragment manager adds the returned root itself.
        this.binding = ErrorFragmentBinding.inflate(inflater, viewGroup, false);
        ErrorFragmentBinding errorFragmentBinding = this.binding;
        return errorFragmentBinding != null ? errorFragmentBinding.getRoot() : null;
    }

    @Override
    public void openWebView() {
        FeatureManager instance = FeatureManager.Companion.getInstance();
        // Null when the feature manager is absent; it is passed unchanged as the web page's first
        // argument.
        String localizedValue = instance != null ? instance.getLocalizedValue() : null;
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        WebPageFragment.Companion webPageCompanion = WebPageFragment.Companion;
        String title = getString(app.R.string.support_link);
        // Shows the web page in the appContainer view under a fixed tag.
        LevelLayoutHelper.Companion.showLevel(activity, webPageCompanion.newInstance(localizedValue, title, null), "com.privalio.CustomWebViewFragment", null, app.R.id.appContainer);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs every time the fragment stops, including when it is only sent to the background, so
        // one visit can log more than once.
        Analytics.INSTANCE.trackScreen("deleteAccountError");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String subtitle;
        String title;
        TextView subtitleView;
        TextView titleView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ErrorFragmentBinding errorFragmentBinding = this.binding;
        if (errorFragmentBinding != null) {
            // Gives the binding this fragment as its handler, through which the binding can call
            // onCloseClick and openWebView.
            errorFragmentBinding.setHandler(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            subtitle = arguments.getString("subtitle_error");
        } else {
            subtitle = null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            title = arguments2.getString("title_error");
        } else {
            title = null;
        }
        // The binding is read again inside the condition; a null text or a missing view keeps the
        // layout's default text.
        if (subtitle != null && (errorFragmentBinding = this.binding) != null && (subtitleView = errorFragmentBinding.errorSubtitle) != null) {
            subtitleView.setText(subtitle);
        }

        if (title != null && (errorFragmentBinding = this.binding) != null && (titleView = errorFragmentBinding.errorTitle) != null) {
            titleView.setText(title);
        }
    }
}
