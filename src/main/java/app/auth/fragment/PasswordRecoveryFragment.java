/*
 * Hosts the password recovery screen: onCreateView inflates LoginBinding2 and sets this fragment
 * as its login model, onViewCreated also hands it to the header as its view model, and onResume
 * reports a screen view. ResetSession leaves the flow by popping the activity's fragment back
 * stack twice.
 */
package app.auth.fragment;

import app.auth.PasswordRecoveryListener;
import app.base2.BaseFragment;
import app.databinding.LoginBinding2;
import app.analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoveryFragment extends BaseFragment<Object> implements PasswordRecoveryListener {
    public static final Factory factory = new Factory(null);
    private LoginBinding2 binding;

    @Override
    public void ResetSession() {
        // Each popBackStack call is asynchronous and removes one entry, so two calls back out two
        // levels; each call also goes through requireActivity, which throws if the fragment is not
        // attached.
        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LoginBinding2 loginBinding = LoginBinding2.inflate(inflater, group, false);
        this.binding = loginBinding;
        if(loginBinding != null) {
            loginBinding.setLoginModel(this);
        }
        // Reads the field as a ViewDataBinding so the root comes from the base binding class; a
        // null binding yields a null view.
        ViewDataBinding root = this.binding;
        return root != null ? root.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked every time onResume runs, after the superclass call.
        Analytics.INSTANCE.trackScreen("passwordRecovery.start");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LoginBinding2 loginBinding = this.binding;
        if(loginBinding != null) {
            // Runs after onCreateView, so the header binding exists whenever the inflate produced
            // one.
            loginBinding.loginHeader.setViewModel(this);
        }
    }

    public static final class Factory {
        private Factory() {
            super();
        }

        public Factory(DefaultConstructorMarker v0) {
            this();
        }

        public final PasswordRecoveryFragment newInstance() {
            return new PasswordRecoveryFragment();
        }
    }
}
