/*
 * Shows the screen for a bike found over Bluetooth and reacts to the outcome of registering it.
 * onCreateView inflates the binding. onViewCreated binds this fragment as the model for the
 * toolbar and the stats section, then creates a BluetoothBikePresenter and attaches this fragment
 * as its view. Results from the presenter arrive through onBikeRegistered and
 * onRegistrationFailed, and user actions arrive through onRetry, onDismiss, onCloseRequested and
 * isSignedIn. Most branches depend on PermissionHostFragment.FACTORY.readFromDashboard(): when it
 * is true, the flow closes the activity or clears its back stack, otherwise it moves on through
 * CyleVelNavigator.
 */
package cylevel;

import app.callbacks.ActionCallbacks;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.callback.BikeRegistrationListener;
import app.bike4.BluetoothBikePresenter;
import app.dorretia.CyleVelNavigator;
import app.dorretia.BluetoothSuccessModel;
import app.common.utils.UiUtils;
import app.databinding.ActivityPanelBinding;
import app.status.BikeSearchResult;

import bluetooth.BleScanner;

import dispatch.BooleanResultDispatcher;

import com.privalio.drarorio.sdk.data.Bike;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Connects to the bike found over Bluetooth and registers it.
 */
public final class BluetoothConnectFragment extends BaseFragment<Object> implements BikeRegistrationListener, SessionState, ActionCallbacks {
    /**
     * Shared factory; create() is how callers get a new instance with its argument bundle.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Set in onCreateView. Every later use checks it for null, so a method that runs before the
     * view is inflated changes nothing on screen.
     */
    private ActivityPanelBinding binding;
    /**
     * Stays null until onViewCreated creates it, which is why onRetry reads it through the getter
     * and checks it for null.
     */
    private BluetoothBikePresenter bluetoothConnector;

    /**
     * Binds this fragment as the model of both the stats section and the root layout, so the
     * layout's bindings call back into it. Does nothing if inflation produced no binding.
     */
    private final void bindListeners() {
        ActivityPanelBinding binding = this.binding;
        if (binding != null) {
            binding.statsSection.setViewModel(this);
            binding.setModel(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityPanelBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() :  null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        // Each new view gets its own presenter, attached to this fragment as the receiver of its
        // callbacks.
        this.bluetoothConnector = new BluetoothBikePresenter();
        this.bluetoothConnector.attachView(this);
            ActivityPanelBinding binding = this.binding;
            if (binding != null) {
                binding.toolbarSection.setModel(this);
                // Default toolbar title. The dashboard flow swaps in a different string resource,
                // the same rule the other Bluetooth screens apply.
                String title = this.getString(2131952776);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                if (PermissionHostFragment.FACTORY.readFromDashboard()) {
                    title = this.getString(2131951821);
                }

                binding.toolbarSection.actionButton.setVisibility(View.GONE);
                binding.toolbarSection.setTitle(title);
            }

    }

    @Override
    public void onResume() {
            super.onResume();
            // The same screen name is reported by BluetoothSearchingFragment.
            Analytics.INSTANCE.trackScreen("bikeCreate.searchBluetoothBike");
    }


    @Override
    public void onBikeRegistered(Bike it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // In the dashboard flow the registration ends by restarting the activity, and the return
        // below keeps the add-picture step from running as well.
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Restart the activity so it picks up the new bike
                activity.finish();
                activity.startActivity(activity.getIntent());
            }
            return;
        }
        // Runs only when the flow was not opened from the dashboard.
        CyleVelNavigator.instance.showAddPictureFragment(this, false);
    }

    @Override
    public void onRetry() {
        // The dispatcher hands back a Boolean. Only TRUE tells the presenter that Bluetooth is
        // connected; FALSE and null both show the no-internet screen.
        new BooleanResultDispatcher(new BooleanResultDispatcher.BooleanResultCallback() {
            @Override
            public void onResult(Boolean result) {
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    // Read through the getter because the field is null until onViewCreated has
                    // run.
                    BluetoothBikePresenter bluetoothConnector = getBluetoothConnector();
                    if (bluetoothConnector!=null) {
                        bluetoothConnector.onBluetoothConnected();
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        UiUtils.INSTANCE.showNoInternetScreen(activity);
                    }
                }
            }
        });
    }

    @Override
    public boolean isSignedIn() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // Flag 0 pops every entry above the one with this name and keeps that entry, so
                // the user lands back on it. The method then returns true whether or not an
                // activity was present.
                fragmentManager.popBackStack("com.privalio.component.cylevel.fragment.BluetoothConnectFragment", 0);
            }
        }
        return true;
    }

    @Override
    public void onDismiss() {
        // Cancels the scanner's search first, then shows the search error screen with the
        // WrongBike result.
        BleScanner.INSTANCE.cancelSearch();
        CyleVelNavigator.instance.showBluetoothSearchError(this, BikeSearchResult.WrongBike, false);
    }

    @Override
    public void onCloseRequested() {
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    // A null name with flag 1 (inclusive) pops every entry on the activity's back
                    // stack.
                    fragmentManager.popBackStack((String)null, 1);
                }
            }
        } else {
            // Outside the dashboard, closing returns to the Bluetooth permission check.
            CyleVelNavigator.instance.checkBluetoothPermission(this);
        }

    }

    public final BluetoothBikePresenter getBluetoothConnector() {
        return this.bluetoothConnector;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The bundle stays empty because this screen reads no arguments.
         */
        public final BluetoothConnectFragment create() {
            BluetoothConnectFragment bluetoothConnectFragment = new BluetoothConnectFragment();
            Bundle bundle = new Bundle();
            bluetoothConnectFragment.setArguments(bundle);
            return bluetoothConnectFragment;
        }
    }

    @Override
    public void onRegistrationFailed(BluetoothSuccessModel model) {
        ActivityPanelBinding binding = this.binding;
        if (binding != null) {
            // The first label is the model's battery percentage followed by '%', so 80 becomes
            // "80%". The second label is the model's support mode.
            binding.setFirstLabel(new StringBuilder().append(model != null ? model.getBatteryPercentage() : null).append('%').toString());
            binding.setSecondLabel(model != null ? model.getSupportMode() : null);
        }

    }

    @Override
    public void onSecondaryAction() {
    }
}
