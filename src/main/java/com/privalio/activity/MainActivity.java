/*
 * Hosts the home fragment in a single container, forwards keyboard show and hide events to the
 * visible fragment, and handles results from the login and logout flows. A login result is read
 * into an authorization response and an authorization error. The response goes to AuthManager for
 * a token exchange, and both a successful exchange and an error restart the activity by finishing
 * it and relaunching it with its own intent. A logout result clears the session and restarts the
 * same way. Back presses go to the last fragment the fragment manager lists.
 */
package com.privalio.activity;

import app.action.ActivityContextAction;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import app.api.AuthManager;
import app.auth.fragment.PasswordRecoveryFragment2;
import app.base2.ApiConfig;
import app.base2.BaseActivity;
import app.base2.SessionState;
import app.bike.callback.ShutdownListener;
import app.features.FeatureManager;
import app.home.HomeFragment;

import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.NoClientAuthentication;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privalio.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import logging.Logger;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ClientAuthentication;

public final class MainActivity extends BaseActivity {

    /**
     * A visible PasswordRecoveryFragment2 gets setKeyboardLayout. Otherwise any visible fragment
     * that implements ShutdownListener gets onShutdown. A null or other fragment gets nothing.
     */
    @Override
    protected void onKeyboardHidden() {
        super.onKeyboardHidden();
        Fragment fragment = findVisibleFragment();
        if (fragment instanceof PasswordRecoveryFragment2) {
            ((PasswordRecoveryFragment2) fragment).setKeyboardLayout();
        } else {
            fragment = findVisibleFragment();
            if (fragment != null && fragment instanceof ShutdownListener) {
                ((ShutdownListener) fragment).onShutdown();
            }
        }
    }

    /**
     * Mirrors onKeyboardHidden, except that the password recovery fragment gets resetLayout. The
     * ShutdownListener fallback is the same for show and hide.
     */
    @Override
    protected void onKeyboardShown(int height) {
        super.onKeyboardShown(height);
        Fragment fragment = findVisibleFragment();
        if (fragment instanceof PasswordRecoveryFragment2) {
            ((PasswordRecoveryFragment2) fragment).resetLayout();
        } else {
            fragment = findVisibleFragment();
            if (fragment != null && fragment instanceof ShutdownListener) {
                ((ShutdownListener) fragment).onShutdown();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data skip both auth branches, but super.onActivityResult is still called
        // at the end.
        if (data != null) {
            if (requestCode == AuthManager.companion.getLoginRequestCode()) {
                // Both values are read from the same intent. They are checked independently below,
                // so if both are non-null the exchange starts and the error path also restarts the
                // activity.
                final AuthorizationResponse resp = AuthorizationResponse.fromIntent(data);
                final AuthorizationException ex = AuthorizationException.fromIntent(data);
                // With no authorization response the token exchange is skipped.
                if (resp != null) {
                    // The region comes from the feature configuration. A null manager or a null
                    // configuration leaves it null.
                    FeatureManager fm = FeatureManager.Companion.getInstance();
                    String region = null;
                    if (fm != null) {
                        ApiConfig config = fm.getConfiguration();
                        if (config != null) {
                            region = config.getRegion();
                        }
                    }

                    ClientAuthentication authentication;
                    // A null or empty region selects NoClientAuthentication. For example, region
                    // "" takes the else branch.
                    if (region != null && !Intrinsics.areEqual(region, "")) {
                        authentication = new ClientSecretBasic(region);
                    } else {
                        authentication = NoClientAuthentication.INSTANCE;
                    }

                    AuthManager authManager = new AuthManager();
                    Intrinsics.checkNotNull(authentication);
                    final MainActivity activity = this;
                    // The lambda runs only after a successful exchange. It tracks LOGGED_IN, logs
                    // a redacted line and restarts the activity with finish followed by
                    // startActivity using the current intent.
                    authManager.handleAuthResponse(this, resp, authentication, token -> {
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        Intrinsics.checkNotNullParameter(token, "token");
                        Analytics.track(TrackingEvent.LOGGED_IN);
                        Logger.INSTANCE.info("tokenid = <redacted>");
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                        return Unit.INSTANCE;
                    });
                }
                if (ex != null) {
                    Logger.INSTANCE.error("token fetch failed " + ex);
                    // The store gets an ActivityContextAction for this activity before the restart
                    // on the error path.
                    AppStore.getStore().dispatch(new ActivityContextAction(this, this));
                    finish();
                    startActivity(getIntent());
                }
            }

            // The logout branch clears the session whatever the resultCode is, then restarts the
            // activity.
            if (requestCode == AuthManager.companion.getLogoutRequestCode()) {
                AuthManager authManager = new AuthManager();
                authManager.clearSession();
                finish();
                startActivity(getIntent());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The last entry of getFragments is treated as the top fragment. When the list is empty,
        // nothing happens, not even super.onBackPressed.
        List<Fragment> visibleFragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(visibleFragments, "getFragments(...)");
        if (!visibleFragments.isEmpty()) {
            Fragment currentFragment = visibleFragments.get(visibleFragments.size() - 1);
            // The top fragment handles the back press itself when it can
            if (currentFragment instanceof SessionState) {
                ((SessionState) currentFragment).isSignedIn();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // The layout and keyboard listeners are attached before the first fragment is added, so
        // keyboard events can reach it from the start.
        attachLayoutListener();
        observeKeyboard();

        // The launching intent's extras pass unchanged to HomeFragment.
        Fragment fragment = HomeFragment.Companion.newInstance(getIntent().getExtras());
        // The commit allows state loss, so it does not throw if the state was already saved. The
        // fragment replaces the container and goes on the back stack under the given name.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("com.privalio.component.loading.LoaderFragment").commitAllowingStateLoss();
    }
}
