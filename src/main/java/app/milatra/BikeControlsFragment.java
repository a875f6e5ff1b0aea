/*
 * Drives a power and lock control panel whose only view state is the binding inflated in
 * onCreateView, and every callback writes into that binding only when it is non-null, so calls
 * that arrive before inflation do nothing. Connection states become the toggle's enabled flag and
 * title, feature data decides whether the power toggle is shown, and taps either flip the switch
 * and send the new engine state to the BLE manager or open a web view chosen by a subscription
 * flag. The presenter and BLE listener are set in onViewCreated and released in onDestroy, so
 * those two calls must stay paired.
 */
package app.milatra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.R;
import app.actions.AppStore;
import app.base2.BaseFragment;
import app.battery.statistics.DigitalLockFragment;
import app.bike.BikeStatePresenter;
import app.bike.listeners.BikeStatusListener;
import app.common.utils.WebViewNavigator;
import state.ConnectionState;
import app.databinding.DigitalLockBinding;
import app.databinding.ToggleBinding;
import app.features.FeatureManager;
import app.features.SettingsFeature;
import app.level.LevelLayoutHelper;
import logging.Logger;
import app.model.DetailModel;
import ble.BleConnectionManager;
import ble.SwitchBinding;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment for the power toggle and lock controls. onViewCreated registers it with a fresh
 * presenter and as the BLE connection listener, and onDestroy undoes both.
 */
public final class BikeControlsFragment extends BaseFragment<Object> implements DetailModel, SwitchBinding {

    /**
     * Null until onViewCreated runs. Each new view replaces it, and the old instance is detached
     * before the replacement is attached.
     */
    private BikeStatePresenter controller;
    /**
     * Assigned in onCreateView and not cleared in this class, so every method reads it into a
     * local and null-checks it first.
     */
    private DigitalLockBinding binding;

    /**
     * Shared companion that gives callers newInstance. The constructor marker is always passed as
     * null.
     */
    public static final Companion FACTORY = new Companion(null);

    /**
     * Only SwitchedOn enables the toggle, with the unlocked title. SwitchedOff disables it with
     * the locked title, and every other state disables it with the unknown title. In the code
     * shown here it is called only from onResume.
     */
    private void applyPowerState(ConnectionState value) {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            ToggleBinding toggle = binding.toggle;
            if (toggle != null) {
                switch (value) {
                    case SwitchedOff:
                        toggle.setEnabled(false);
                        toggle.setTitle(this.getString(R.string.toggle_engine_locked));
                        break;
                    case SwitchedOn:
                        toggle.setEnabled(true);
                        toggle.setTitle(this.getString(R.string.toggle_engine_unlocked));
                        break;
                    default:
                        toggle.setEnabled(false);
                        toggle.setTitle(this.getString(R.string.toggle_engine_unknown));
                        break;
                }
            }
        }
    }

    @Override
    public void openDigitalLockScreen() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only run while the fragment is attached to an activity.
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Kotlin default-argument call: mask 24 leaves the last two arguments at their defaults
        LevelLayoutHelper.Companion.showLevel(
                activity,
                DigitalLockFragment.FACTORY.create(),
                "com.privalio.DigitalLockFragment", null, app.R.id.appContainer);
    }

    @Override
    public void setToggleEnabled(boolean value) {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // This is a no-op until the layout has been inflated.
            binding.setPowerEnabled(value);
        }
    }


    @Override
    public void toggleSwitch() {
        // The loading indicator is shown on the dashboard instance when there is one. This happens
        // before the binding check, so it is shown even when no command is sent.
        BikeStatusListener dashboard = MilaTraFragment.Companion.getInstance();
        if (dashboard != null) {
            dashboard.setLoadingVisible(true);
        }
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            ToggleBinding toggleBinding = binding.toggle;
            // The flip happens first and isChecked is read afterwards, so the manager receives the
            // state now on screen. For example, an unchecked switch becomes checked and
            // setEngineOn(true) is sent.
            toggleBinding.switchBar.setChecked(!toggleBinding.switchBar.isChecked());
            BleConnectionManager.INSTANCE.setEngineOn(toggleBinding.switchBar.isChecked());
        }

    }


    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = DigitalLockBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // onDestroy tears down in reverse of onViewCreated: detach the presenter, then clear the
        // manager's handler and listener, then call super.onDestroy last.
        BikeStatePresenter controller = this.controller;
        if (controller != null) {
            controller.detach();
        }
        // A null token removes every pending callback and message on the manager's handler, not
        // just the ones posted for this fragment.
        BleConnectionManager.INSTANCE.getHandler().removeCallbacksAndMessages(null);
        BleConnectionManager.INSTANCE.setConnectionListener(null);
        super.onDestroy();
    }

    @Override
    public void updateFeatures(@NotNull ZalriVel features) {
        Intrinsics.checkNotNullParameter(features, "features");
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // The power toggle comes from the feature data. Nothing changes if the layout is not
            // inflated yet.
            binding.setPowerToggle(features.getPowerToggle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // When onResume runs, the last known connection state is applied again. A null state leaves
            // the toggle as it was.
            ConnectionState value = binding.getConnectionState();
            if (value != null) {
                applyPowerState(value);
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Errors are only logged here, and the view is left as it is.
        Logger.INSTANCE.error(t);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(isLoading);
        }
        DigitalLockBinding binding2 = this.binding;
        if (binding2 != null) {
            // executePendingBindings applies the loading flag straight away instead of waiting for
            // the next frame.
            binding2.executePendingBindings();
        }
    }

    /**
     * Chooses a destination from the status feature. With subscriptions it opens the navigator's
     * default URL; otherwise it opens a custom web view for the current bike's id, titled with the
     * plan string. A missing feature manager or status feature counts as no subscriptions.
     */
    @Override
    public void onLockClicked() {
        SettingsFeature statusFeature;
        boolean hasSubscriptions;
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        if (featureManager != null) {
            statusFeature = featureManager.getStatusFeature();
        } else statusFeature = null;
        if (statusFeature != null) {
            hasSubscriptions = statusFeature.getSubscriptions();
        } else hasSubscriptions = false;
        if (hasSubscriptions) {
            WebViewNavigator navigator = WebViewNavigator.INSTANCE;
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // Kotlin default-argument call: mask 2 leaves the second argument at its default
            WebViewNavigator.openUrl$default(navigator, activity, null, 2, null);
        } else {
            // The bike comes from the global app store at tap time. If no bike is loaded, the tap
            // does nothing.
            Bike bike = AppStore.getStore().getState().getBikeState().getBike();
            if (bike != null) {
                int id = bike.getId();
                WebViewNavigator navigator = WebViewNavigator.INSTANCE;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String title = getString(R.string.plan);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Kotlin default-argument call: mask 8 leaves the fourth argument at its default
                WebViewNavigator.openCustomWebView$default(navigator, activity, id, title, null, 8, null);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each view gets its own presenter. The previous one is detached here, the last one in onDestroy.
        if (this.controller != null) {
            this.controller.detach();
        }
        this.controller = new BikeStatePresenter();
        this.controller.attach(this);
        DigitalLockBinding binding = this.binding;
        if (binding != null) {
            // The layout callback and all three child views report to this fragment, so their
            // events arrive in this class's overridden methods.
            binding.setCallback(this);
            binding.powerButton.setListener(this);
            binding.lockButton.setListener(this);
            binding.statusView.setListener(this);
        }
        // Registered last, after the presenter is attached. onDestroy sets it back to null.
        BleConnectionManager.INSTANCE.setConnectionListener(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fragment is created with no arguments bundle, so it reads everything it needs from
         * the store and the managers.
         */
        public final BikeControlsFragment newInstance() {
            return new BikeControlsFragment();
        }
    }

}
