/*
 * Drives the Bluetooth permission step of bike registration in one of two modes, read from the
 * "fragment_type" argument. Permission mode requests the scan, connect and fine-location
 * permissions, and SwitchOn mode asks the system to turn Bluetooth on. onViewCreated attaches the
 * BikeConnectionPresenter, resolves the mode (Permission by default), starts observing the bike
 * connection and stores the onboarding flag. onResume then fills the labels for the mode through
 * updateUi. The presenter answers through onLightChanged and onAlarmChanged: a false alarm swaps
 * in a SwitchOn copy of this screen, and a true one moves on to the searching screen.
 */
package cylevel;

import app.callbacks.ActionCallbacks;

import animation.MarkupSpansKt;
import animation.ViewAnimations;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import app.base2.BaseFragment;
import app.base2.SessionState;
import app.bike.callback.ZenvoTecListener;
import app.bike4.BikeConnectionPresenter;
import app.dorretia.CyleVelNavigator;
import app.databinding.LottieItemBinding;
import app.status.LocationRequirement;

import prefs.AppPrefs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the Bluetooth permissions or for Bluetooth to be switched on during bike registration.
 */
public final class BluetoothPermissionFragment extends BaseFragment<Object> implements ZenvoTecListener, SessionState, ActionCallbacks {
    /**
     * Shared factory that builds instances with their mode stored in the arguments.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Created together with the fragment, so it already exists when onViewCreated attaches it and
     * when onDestroy detaches it.
     */
    private BikeConnectionPresenter bluetoothHelper = new BikeConnectionPresenter();
    /**
     * Inflated in onCreateView. Every method that uses it checks it for null first.
     */
    private LottieItemBinding binding;
    /**
     * Set in onViewCreated. Before then it is null, and every comparison with Permission or
     * SwitchOn fails.
     */
    private LocationRequirement fragmentType;
    private boolean resultOk;

    /**
     * The map links each requested permission to whether it was granted.
     */
    private static final void onPermissionsResult(BluetoothPermissionFragment fragment, Map map) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A single denial stops here and leaves the screen as it is. Only when no value is false,
        // including an empty map, does the presenter start observing the bike link.
        if (map.containsValue(false)) {
            return;
        }

        fragment.bluetoothHelper.observeBikeLink(fragment.requireContext());
    }

    /**
     * Registered in a field initializer, so the registration exists before the fragment is
     * started, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> onPermissionsResult(BluetoothPermissionFragment.this, map));

    /**
     * Only a -1 result sets resultOk and opens the search screen. Any other
     * outcome leaves this screen unchanged.
     */
    private static final void onEnableBluetoothResult(BluetoothPermissionFragment fragment, ActivityResult it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // -1 is RESULT_OK
        if (it.getResultCode() == -1) {
            // Read and cleared in onResume, so the fragment-manager call there runs once per successful
            // enable.
            fragment.resultOk = true;
            CyleVelNavigator.instance.showBluetoothSearching(fragment, false);
        }
    }

    /**
     * Registered under the same rule. Its result goes to onEnableBluetoothResult.
     */
    private ActivityResultLauncher<Intent> enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onEnableBluetoothResult(BluetoothPermissionFragment.this, result));

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores type.toString() under "fragment_type". onViewCreated turns it back into a value
         * with LocationRequirement.valueOf.
         */
        public final BluetoothPermissionFragment create(LocationRequirement type) {
            Intrinsics.checkNotNullParameter(type, "mType");
            BluetoothPermissionFragment bluetoothPermissionFragment = new BluetoothPermissionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fragment_type", type.toString());
            bluetoothPermissionFragment.setArguments(bundle);
            return bluetoothPermissionFragment;
        }
    }

    // Remembers that the BLE onboarding is running, unless it was opened from the dashboard.
    private final void markBleOnboardingStarted() {
        if (getActivity() instanceof DashboardActivity) {
            return;
        }

        // apply() queues the preference write without blocking the calling thread.
        AppPrefs.getPrefs(requireContext()).edit().putBoolean("in_in_ble_onboarding", true).apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = LottieItemBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() :  null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // Attached on each view creation and detached in onDestroy.
        bluetoothHelper.attachView(this);
        Bundle arguments = this.getArguments();

        // A missing bundle or a missing key falls back to Permission. A stored name that matches
        // no constant makes valueOf throw IllegalArgumentException.
        LocationRequirement type = null;
        if (arguments != null) {
            String typeName = arguments.getString("fragment_type");
            if (typeName != null) {
                type = LocationRequirement.valueOf(typeName);
            }
        }
        if (type == null) {
            type = LocationRequirement.Permission;
        }

        fragmentType = type;
        bluetoothHelper.observeBikeConnection(requireContext());
        markBleOnboardingStarted();
        LottieItemBinding binding = this.binding;
        if (binding != null) {
            binding.headerSection.setModel(this);
            // The dashboard flow gets a different title string, as on the other Bluetooth screens.
            String title = this.getString(2131952776);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            if (PermissionHostFragment.FACTORY.readFromDashboard()) {
                title = this.getString(2131951821);
            }

            binding.headerSection.actionButton.setVisibility(View.GONE);
            binding.headerSection.setTitle(title);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.bluetoothPermission");
        // Set only by onEnableBluetoothResult. It is cleared afterwards so later passes through onResume
        // skip the fragment-manager call.
        if (this.resultOk) {
            // The entry popped here is on the parent fragment's child back stack, not on the
            // activity's.
            Fragment parent = this.getParentFragment();
            if (parent != null) {
                FragmentManager fragmentManager = parent.getChildFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }

            this.resultOk = false;
        }

        // Runs on every onResume, so the secondary label is reset to its default for the type. This also
        // overwrites a label set earlier by onLightChanged.
        this.updateUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onViewCreated.
        bluetoothHelper.detach();
    }

    @Override
    public boolean isSignedIn() {
        boolean handled;
        // Returns false only in Permission mode outside DashboardActivity, which leaves the event
        // to the caller. In every other case it returns true; when an activity is present, it
        // first pops the parent's child back stack and sets a fade transition.
        if (this.fragmentType == LocationRequirement.Permission && !(this.getActivity() instanceof DashboardActivity)) {
            handled = false;
        } else {
            if (this.getActivity() != null) {
                Fragment parent = this.getParentFragment();
                if (parent != null) {
                    FragmentManager fragmentManager = parent.getChildFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }

                Activity activity = this.getActivity();
                if (activity != null) {
                    // Fade animations replace the default animation for the pending transition.
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }

            handled = true;
        }

        return handled;
    }

    @Override
    public void onLightChanged(boolean selected) {
        LottieItemBinding binding;
        if (selected) {
            if (this.fragmentType == LocationRequirement.Permission) {
                binding = this.binding;
                if (binding != null) {
                    binding.setSecondaryLabel(this.getString(2131952769));
                }
            }
        }
    }

    @Override
    public void onAlarmChanged(boolean selected) {
        // false replaces this screen with a new instance in SwitchOn mode. true moves straight to
        // the searching screen.
        if (!selected) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    ViewAnimations animations = new ViewAnimations();
                    // MainActivity hosts these screens in base_container, and any other activity
                    // hosts them in container.
                    int containerId = getActivity() instanceof MainActivity ? R.id.base_container : R.id.container;
                    animations.replaceFragmentAnimated(fragmentManager, containerId, FACTORY.create(LocationRequirement.SwitchOn), "com.privalio.component.cylevel.fragment.BluetoothPermissionFragment", true);
                }
            }
            return;
        }

        CyleVelNavigator.instance.showBluetoothSearching(this, false);
    }

    @Override
    public void onCloseRequested() {
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack(null, 1);
                }
            }
            return;
        }

        // Only the non-dashboard path records the skipped-connection event before it returns to
        // the permission check.
        Analytics.INSTANCE.track(TrackingEvent.BLUETOOTH_CONNECTION_SKIPPED);
        CyleVelNavigator.instance.checkBluetoothPermission(this);
    }

    @Override
    public void onDismiss() {
        // Dismissing and closing behave the same on this screen.
        onCloseRequested();
    }

    @Override
    public void onRetry() {
        if (this.fragmentType == LocationRequirement.Permission) {
            LottieItemBinding binding = this.binding;
            String secondaryLabel = binding != null ? binding.getSecondaryLabel() : null;
            // In Permission mode the secondary label marks the stage. While it still holds the
            // default that updateUi sets, the three permissions are requested. After
            // onLightChanged has replaced it, the presenter observes the bike link instead.
            if (Intrinsics.areEqual(secondaryLabel, this.getString(2131952771))) {
                this.permissionLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION"});

            } else {
                bluetoothHelper.observeBikeLink(requireContext());
            }
        } else {
            if (this.fragmentType == LocationRequirement.SwitchOn) {
                // In SwitchOn mode the system is asked to enable Bluetooth, and the outcome goes
                // to onEnableBluetoothResult. A null mode does nothing.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                this.enableBluetoothLauncher.launch(enableBtIntent);
            }
        }
    }

    @Override
    public void onSecondaryAction() {
    }

    /**
     * Fills the screen for the current mode. Permission shows the icon and hides the animation
     * view, and SwitchOn loads an animation resource instead. A null mode only binds the models.
     * In both modes the footer text passes through MarkupSpansKt.colorAsteriskSpans with the same
     * colour resource.
     */
    private final void updateUi() {
        LottieItemBinding binding = this.binding;
        if (binding != null) {
            binding.setItem(this);
            binding.itemHeader.setViewModel(this);
            LocationRequirement type = this.fragmentType;
            if (type == LocationRequirement.Permission) {
                binding.setPrimaryLabel(this.getString(2131952756));
                TextView valueView = binding.footer.valueView;
                String text = this.getString(2131952790);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                valueView.setText(MarkupSpansKt.colorAsteriskSpans(text, ContextCompat.getColor(requireContext(), 2131099731)));
                // This default is the value that onRetry compares against.
                binding.setSecondaryLabel(this.getString(2131952771));
                binding.iconView.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.GONE);
            } else if (type == LocationRequirement.SwitchOn) {
                binding.setPrimaryLabel(this.getString(2131952757));
                TextView valueView = binding.footer.valueView;
                String text = this.getString(2131952791);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                valueView.setText(MarkupSpansKt.colorAsteriskSpans(text, ContextCompat.getColor(requireContext(), 2131099731)));
                binding.setSecondaryLabel(this.getString(2131952778));
                binding.animationView.setAnimation(2131886083);
            }
        }
    }
}
