/*
 * Landing screen of the authentication flow that hosts either a consent screen or
 * OldIxroLinFragment in a child container, and shows auth errors on a visible child LoginFragment.
 * The factory builds instances carrying a boolean under the open_privacy_statement key, which
 * onViewCreated reads to choose the child. Statement URLs live in static fields, so all instances
 * share them for as long as the process lives. The factory's getters and setters only forward to
 * these statics.
 */
package app.ixrolin;

import app.auth.fragment.ConsentFragment;
import app.auth.fragment.LoginFragment;
import app.auth.fragment.OldIxroLinFragment;

import authlistener.AuthErrorListener;

import animation.LoadingDialogFragment;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import app.common.utils.UiUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privalio.R;

import java.util.Iterator;
import java.util.List;

public final class IxroLinFragment extends BaseFragment<Object> implements AuthErrorListener {

    private static String statementUrl;
    /**
     * Holds the most recent loading dialog passed to onAuthError.
     */
    private LoadingDialogFragment authState;
    public static final IxroLinFactory factory = new IxroLinFactory();
    /**
     * Argument key written by newInstance and read by onViewCreated; both sides must use the same
     * value for the flag to be read back.
     */
    private static String openPrivacyStatementKey = "open_privacy_statement";
    private static String pendingStatementUrl;


    public static final String getPendingStatementUrl() {
        return pendingStatementUrl;
    }

    public static final String getOpenPrivacyStatementKey() {
        return openPrivacyStatementKey;
    }

    public static final String getStatementUrl() {
        return statementUrl;
    }

    public static final void setPendingStatementUrl(String pendingStatementUrl) {
        IxroLinFragment.pendingStatementUrl = pendingStatementUrl;
    }

    public static final void setStatementUrl(String statementUrl) {
        IxroLinFragment.statementUrl = statementUrl;
    }

    public static final class IxroLinFactory {
        private IxroLinFactory() {
        }

        public final String getPendingStatementUrl() {
            return IxroLinFragment.getPendingStatementUrl();
        }

        public final String getOpenPrivacyStatementKey() {
            return IxroLinFragment.getOpenPrivacyStatementKey();
        }

        public final String getStatementUrl() {
            return IxroLinFragment.getStatementUrl();
        }

        public final void setPendingStatementUrl(String url) {
            IxroLinFragment.setPendingStatementUrl(url);
        }

        public final void setStatementUrl(String url) {
            IxroLinFragment.setStatementUrl(url);
        }

        public final IxroLinFragment newInstance(boolean openPrivacyStatement) {
            // When no arguments are set, onViewCreated falls back to false, so this bundle is the
            // only way to get the consent child.
            Bundle bundle = new Bundle();
            bundle.putBoolean(getOpenPrivacyStatementKey(), openPrivacyStatement);
            IxroLinFragment fragment = new IxroLinFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onAuthError(Throwable error, LoadingDialogFragment loadingDialog) {
        this.authState = loadingDialog;
        // The loader is dismissed first, whichever child is visible and even when no message is
        // shown afterwards.
        UiUtils.INSTANCE.dismissLoader(loadingDialog);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Iterator<Fragment> iterator = fragments.iterator();
        Fragment candidate;

        // Picks the first fragment from getChildFragmentManager() for which isVisible() is true. candidate ends as null when
        // none matches, including when the list is empty.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!candidate.isVisible());

        Fragment visibleFragment = candidate;
        // A message is shown only when the visible child is a LoginFragment; with any other child,
        // or none, the error is dropped once the loader is gone.
        if (visibleFragment != null && visibleFragment.isVisible() && visibleFragment instanceof LoginFragment) {
            String message = error.getMessage();
            // Any 401 substring selects the authentication error text; e.g. "HTTP 401
            // Unauthorized" gives authentication_error, while a null or any other message gives
            // err_something_went_wrong.
            if (message != null && message.contains("401")) {
                ((LoginFragment) visibleFragment).showErrorMessage(visibleFragment.getString(R.string.authentication_error));
            } else {
                ((LoginFragment) visibleFragment).showErrorMessage(visibleFragment.getString(R.string.err_something_went_wrong));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_landing, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not only on first creation.
        Analytics.INSTANCE.trackScreen("oldAuth.overview");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Fragment fragment;
        Bundle arguments = getArguments();
        // The child container of this screen's layout
        if (arguments != null ? arguments.getBoolean(openPrivacyStatementKey, false) : false) {
            fragment = ConsentFragment.Companion.getNewInstance();
            // Both branches replace the child under the tag "start" with commitAllowingStateLoss,
            // so the commit also goes through after state has been saved, and the change may be
            // lost if the activity is later restored.
            getChildFragmentManager().beginTransaction().replace(2131362274, fragment, "start").commitAllowingStateLoss();
        } else {
            fragment = OldIxroLinFragment.factory.newInstance();
            getChildFragmentManager().beginTransaction().replace(2131362274, fragment, "start").commitAllowingStateLoss();
        }
    }

}
