/*
 * Shows a bike's digital lock state and lets the user switch it through a BikeLockPresenter. The
 * presenter is created in onCreate, attached to this view in onViewCreated (then asked to check
 * Bluetooth status), and detached in onDestroy. It calls back into the view methods below:
 * onBikeLoaded, setEcuLocked, showProgress, showLoading, hideLoading and onError. The locked field
 * is the shared state. setEcuLocked records it and redraws the labels, status view and status
 * text. showProgress picks confirmation texts from it, and showLoading sends the command for the
 * opposite state.
 */
package app.battery.statistics;

import kotlin.collections.MapsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.privalio.drarorio.sdk.data.Bike;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import animation.ViewAnimations;
import app.base2.BaseFragment;
import app.base2.ScopedPresenter;
import app.base.ErrorView;
import ble.BleConnectionManager;
import app.errors.ErrorReporter;
import app.milatra.MilaTraFragment;
import app.databinding.FragmentDigitalLockBinding;
import app.level.LevelLayoutHelper;
import logging.Logger;
import app.bike.BikeLockPresenter;
import app.toolbar.ToolbarListener;
import app.views.DashboardView;
import app.views.BikeLockView;

public final class DigitalLockFragment extends BaseFragment<Object> implements BikeLockView, ErrorView, ToolbarListener {
    /**
     * The only instance, because Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    private FragmentDigitalLockBinding binding;
    private BikeLockPresenter presenter;
    private ViewAnimations progressHelper;
    private DashboardView digitalLockSource;
    /**
     * Measured height of the content view, rewritten after every global layout pass.
     */
    private int contentHeight;
    /**
     * Last state reported through setEcuLocked; it starts false, so before any report showProgress
     * uses the unlocked texts and showLoading sends a lock command.
     */
    private boolean locked;

    @Override
    public void onToolbarAction() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers live for the whole fragment, not just one view, and the presenter is
        // released in onDestroy.
        this.progressHelper = new ViewAnimations();
        this.presenter = new BikeLockPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentDigitalLockBinding.inflate(inflater, container, false);
        View root = binding != null ? binding.getRoot() : null;
        if (root != null) {
            // Mask 4: the third argument takes its default value.
            LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
        }
        // Returns null only when no binding exists, in which case no level style was applied
        // either.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // Detach first so the presenter stops calling back into a dying fragment.
        ScopedPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
        // Passing null clears every pending callback and message on the shared BLE handler, not
        // only ones posted for this screen.
        BleConnectionManager.INSTANCE.getHandler().removeCallbacksAndMessages(null);
        this.digitalLockSource = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentDigitalLockBinding binding = this.binding;
        if (binding != null) {
            binding.setListener(this);
            binding.confirmation.setListener(this);
            // Start with the confirmation panel hidden, no loading state and the lock button
            // usable.
            binding.setShowConfirmation(false);
            binding.setLoading(false);
            binding.lockButton.setEnabled(true);

            // Keeps contentHeight current after each layout pass; the listener is added once per
            // created view.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateContentHeight(this, binding));

            binding.toolbar.setListener(this);
            binding.toolbar.setTitle(getContext() != null ? getContext().getString(2131952236) : null);
        }

        // Kept until onDestroy, which clears it.
        this.digitalLockSource = MilaTraFragment.Companion.getInstance();

        ScopedPresenter presenter = this.presenter;
        if (presenter != null) {
            // Attach before checkBluetoothStatus so the presenter already has a view to report
            // results to.
            presenter.attachView(this);
        }
        BikeLockPresenter presenter1 = this.presenter;
        if (presenter1 != null) {
            presenter1.checkBluetoothStatus();
        }
    }

    @Override
    public void onBikeLoaded(@NonNull Bike bike) {
        if (binding != null) {
            binding.setBike(bike);
        }

        if (binding != null && binding.lockStatus != null) {
            String bikeImageUrl = bike.getBikeImageUrl();
            // A missing image URL is passed as an empty string rather than null.
            binding.lockStatus.setImageUrl(bikeImageUrl == null ? "" : bikeImageUrl);
        }

    }

    @Override
    public void setEcuLocked(boolean locked) {
        if (binding != null) {
            // A reported state ends any loading started by showLoading.
            binding.setLoading(false);
        }

        this.locked = locked;

        // An analytics event is sent on every report, even when the state did not change.
        if (locked) {
            Analytics.INSTANCE.track(TrackingEvent.BIKE_DIGITALLY_LOCKED, MapsKt.emptyMap());
        } else {
            Analytics.INSTANCE.track(TrackingEvent.BIKE_DIGITALLY_UNLOCKED, MapsKt.emptyMap());
        }
        // The field is set before these three calls because each of them reads locked.
        updateButtonLabels();
        updateStatusView();
        updateToolbarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("digitalLock");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Only logs and reports the error; loading and confirmation state are left as they are.
        Logger.INSTANCE.error(e);
        ErrorReporter.INSTANCE.report(requireContext(), e);
    }


    @Override
    public void navigateBack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showProgress() {
        if (binding != null) {
            // Title and message depend on the current state, so the prompt matches the action
            // about to be taken.
            if (locked) {
                binding.confirmation.setTitle(getString(2131953360));
                binding.confirmation.setMessage(getString(2131953359));
            } else {
                binding.confirmation.setTitle(getString(2131952509));
                binding.confirmation.setMessage(getString(2131952507));
            }

            if (progressHelper != null) {
                progressHelper.showViewAnimated(getContext(), binding.confirmation.container);
            }
            // The panel is animated in before the binding flag marks it shown.
            binding.setShowConfirmation(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            if (progressHelper != null) {
                progressHelper.hideViewAnimated(getContext(), binding.confirmation.container);
            }
            binding.setShowConfirmation(false);
        }
    }

    @Override
    public void showLoading() {
        if (presenter != null) {
            // Sends the inverse of the current state; for example, locked true sends false. The
            // field itself changes only when setEcuLocked reports back.
            presenter.sendLockCommand(!locked);
        }
        if (binding != null) {
            binding.setLoading(true);
            if (progressHelper != null) {
                progressHelper.hideViewAnimated(getContext(), binding.confirmation.container);
            }
            // Loading replaces the confirmation panel until setEcuLocked clears it.
            binding.setShowConfirmation(false);
        }
    }


    /**
     * Static, so the layout listener gets the fragment and binding as arguments.
     */
    private static void updateContentHeight(DigitalLockFragment fragment, FragmentDigitalLockBinding binding) {
        fragment.contentHeight = binding.content.getMeasuredHeight();
    }

    private void updateToolbarTitle() {
        if (binding != null) {
            // Status text follows the locked flag: one string for locked and another for unlocked.
            binding.setStatusText(locked ? getString(2131952193) : getString(2131951657));
        }
    }

    private void updateStatusView() {
        if (binding != null && binding.lockStatus != null) {
            if (locked) {
                binding.lockStatus.statusText.setText(getString(2131951738));
                // Icon and text are swapped together so they always show the same state.
                binding.lockStatus.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231262));
            } else {
                binding.lockStatus.statusText.setText(getString(2131951737));
                binding.lockStatus.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231426));
            }
        }
    }

    private void updateButtonLabels() {
        if (binding != null && binding.lockActions != null) {
            if (locked) {
                // Action labels flip with the state so they describe the opposite action.
                binding.lockActions.setTitle(getString(2131952510));
                binding.lockActions.setSubtitle(getString(2131952511));
            } else {
                binding.lockActions.setTitle(getString(2131953361));
                binding.lockActions.setSubtitle(getString(2131953362));
            }
        }
    }

    public static final class Factory {
        private Factory() {}

        /**
         * Each call builds a new fragment with no arguments.
         */
        public DigitalLockFragment create() {
            return new DigitalLockFragment();
        }
    }
}
