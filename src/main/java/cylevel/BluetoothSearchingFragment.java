/*
 * Runs the Bluetooth bike search during registration and routes its outcome to the next screen.
 * onViewCreated fills the label, footer text, animation and info-panel title. onResume creates a
 * new BleOnboardingPresenter, attaches this fragment and starts onboarding, and onPause and
 * onDestroy detach it. The presenter reports through four callbacks: onBatteryUpdated leads to the
 * ManyBikes error, onLocationUpdated to a no-bike error, onRideStarted to the connect screen, and
 * onRideStopped pops the activity's back stack. noBikeCount lets a repeated empty search show a
 * different error.
 */
package cylevel;

import app.callbacks.ActionCallbacks;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.callback.BikeStatusListener;
import app.bike4.BleOnboardingPresenter;
import app.dorretia.CyleVelNavigator;
import app.databinding.LoadingButtonBinding;
import app.status.BikeSearchResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Searches for the bike over Bluetooth during bike registration.
 */
public final class BluetoothSearchingFragment extends BaseFragment<Object> implements BikeStatusListener, SessionState, ActionCallbacks {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    /**
     * Replaced on every onResume and null until the first one, hence the null checks in the
     * callbacks and lifecycle methods.
     */
    private BleOnboardingPresenter searchHelper;
    private LoadingButtonBinding binding;
    // How often no bike was found so far
    private int noBikeCount;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BluetoothSearchingFragment create() {
            BluetoothSearchingFragment fragment = new BluetoothSearchingFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCloseRequested() {
        // Uses the same close rule as the other Bluetooth screens.
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack((String)null, 1);
                }
            }
        } else {
            CyleVelNavigator.instance.checkBluetoothPermission(this);
        }

    }

    @Override
    public void onBatteryUpdated() {
        // Scanning is stopped before the error screen is shown, as in onLocationUpdated,
        // onRideStopped and isSignedIn.
        if (searchHelper!=null)
            searchHelper.stopScanning();
        CyleVelNavigator.instance.showBluetoothSearchError(this, BikeSearchResult.ManyBikes, false);
    }

    @Override
    public void onLocationUpdated() {
        if (searchHelper!=null)
        searchHelper.stopScanning();
        // The first empty search shows NoBike and later ones show StillNoBikesFound. With a count
        // of 0, NoBike is shown and the count becomes 1; on the next call StillNoBikesFound is
        // shown and the count becomes 2. The count is an instance field, so it lasts only as long
        // as this fragment instance.
        if (noBikeCount > 0) {
            CyleVelNavigator.instance.showBluetoothSearchError(this, BikeSearchResult.StillNoBikesFound, false);
        } else {
            CyleVelNavigator.instance.showBluetoothSearchError(this, BikeSearchResult.NoBike, false);
        }

        ++noBikeCount;
    }

    @Override
    public void onRideStarted() {
        CyleVelNavigator.instance.showBluetoothConnect(this, false);
    }

    @Override
    public void onRideStopped() {
        if (searchHelper!=null)
            searchHelper.stopScanning();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // Pops the top entry of the activity's back stack, not the parent's child stack
                // that the error screen's retry uses.
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
            binding = LoadingButtonBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() :  null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoadingButtonBinding binding = this.binding;
        if (binding != null) {
            binding.setDetail(this);
            // Texts and animation are set once per view, and the search itself starts in onResume.
            binding.setLabel(this.getString(2131952753));
            binding.footerView.valueView.setText(getString(2131952787));
            binding.animationView.setAnimation(2131886134);


            binding.infoPanel.setModel(this);
            String title = this.getString(2131952776);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            if (PermissionHostFragment.FACTORY.readFromDashboard()) {
                title = this.getString(2131951821);
            }

            binding.infoPanel.setTitle(title);
            binding.infoPanel.actionButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
            Analytics.INSTANCE.trackScreen("bikeCreate.searchBluetoothBike");
            // A new presenter is made on every onResume, and the previous one is detached in onDestroy and onPause.
            // The null check below always passes right after construction.
            this.searchHelper = new BleOnboardingPresenter();
            searchHelper.attachView(this);
            if (searchHelper!=null)
                searchHelper.initOnboarding();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchHelper!=null) {
            searchHelper.detach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchHelper!=null) {
            // onResume attaches a fresh presenter afterwards, so each visible period has its own
            // presenter.
            searchHelper.detach();
        }
    }

    @Override
    public boolean isSignedIn() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity. The back stack is popped before scanning stops, and the method always returns
        // true when it completes.
        requireActivity().getSupportFragmentManager().popBackStack();
        if (searchHelper!=null) {
            searchHelper.stopScanning();
        }
        return true;
    }

    @Override
    public void onSecondaryAction() {
    }
}
