/*
 * Shows a single-button alert screen, reports it to analytics on resume, and dismisses itself by
 * popping the activity's fragment back stack. The inflated binding receives this fragment as its
 * model. As a BackPressHandler, the fragment runs the same pop when back is pressed.
 */
package app.pelsavex;

import app.analytics.Analytics;
import app.databinding.ButtonBinding;
import app.navigation.BackPressHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelsaVexFragment extends Fragment implements BackPressHandler {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private ButtonBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments, so every instance starts out identical.
         */
        public static final PelsaVexFragment newInstance() {
            return new PelsaVexFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ButtonBinding inflate = ButtonBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    /* Reports this screen to analytics. */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike_disconnected_alert");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ButtonBinding buttonBinding = this.binding;
        if (buttonBinding != null) {
            // Giving the binding this fragment as its model lets the layout's data bindings reach
            // the fragment's public methods.
            buttonBinding.setModel(this);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
    }
}
