/*
 * Lets the user choose between going on with the current app or updating it. Each choice is wired
 * in onViewCreated to a button of the inflated ButtonsBinding. Continue sets a HomeFragment flag
 * and then opens the main screen. Update sends a VIEW intent for the app's store page, built from
 * its own package name.
 */
package ui.newversion;

import app.databinding.ButtonsBinding;

import app.home.HomeFragment;

import app.navigation.ActivityNavigator;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewVersionFragment extends BaseFragment<Object> {
    private ButtonsBinding binding;

    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ButtonsBinding buttonsBinding = ButtonsBinding.inflate(inflater, container, false);
        this.binding = buttonsBinding;
        return buttonsBinding != null ? buttonsBinding.getRoot() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("newVersion");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ButtonsBinding leftBinding = this.binding;
        if (leftBinding != null && leftBinding.leftButton != null) {
            leftBinding.leftButton.setOnClickListener(v -> onContinueClick(this, v));
        }
        ButtonsBinding rightBinding = this.binding;
        if (rightBinding != null && rightBinding.rightButton != null) {
            rightBinding.rightButton.setOnClickListener(v -> onUpdateClick(this, v));
        }
    }

    /**
     * setErrorShown(true) is called before navigating, so HomeFragment sees the flag on arrival.
     * Navigation is skipped if the fragment has no activity.
     */
    private static final void onContinueClick(NewVersionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        HomeFragment.Companion.setErrorShown(true);
        FragmentActivity it = this$0.getActivity();
        if (it != null) {
            ActivityNavigator.INSTANCE.openMain(it);
        }
    }

    private static final void onUpdateClick(NewVersionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The store URL is built from the running package name, so it always points at this app's
        // own listing.
        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this$0.requireContext().getPackageName())));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Kotlin-style default helper. If bit 1 of the mask i is set, the given bundle is replaced
         * with null. For example, a call with i = 1 ignores the passed bundle and creates the
         * fragment with null arguments.
         */
        public static NewVersionFragment newInstanceDefaults(Companion companion, Bundle bundle, int i, Object obj) {
            if ((i & 1) != 0) {
                bundle = null;
            }
            return companion.newInstance(bundle);
        }

        public final NewVersionFragment newInstance(Bundle bundle) {
            NewVersionFragment dialog = new NewVersionFragment();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
