/*
 * Shows a Bluetooth problem screen inside the parent's child fragment stack during bike setup.
 * onViewCreated checks Bluetooth availability once to pick its instruction text and hides the
 * action button. checkBluetoothPermission checks again and either pops the child back stack or
 * asks the navigator to show the permission screen. onRetry returns to the searching screen, and
 * onDismiss starts a permission request whose answer opens the support web view or a no-internet
 * screen.
 */
package cylevel;

import com.privalio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.bike.callback.RetryListener;
import app.databinding.ScrollContentBinding;
import app.callbacks.ActionCallbacks;
import dispatch.BooleanResultDispatcher;
import app.dorretia.CyleVelNavigator;
import app.common.utils.UiUtils;
import bluetooth.BluetoothHelper;

public final class BluetoothPermissionFragment2 extends BaseFragment<Object> implements ActionCallbacks, RetryListener {
    public static final Companion FACTORY = new Companion();
    /**
     * Set in onCreateView and checked for null before use in onViewCreated.
     */
    private ScrollContentBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final BluetoothPermissionFragment2 newInstance() {
            BluetoothPermissionFragment2 bluetoothPermissionFragment2 = new BluetoothPermissionFragment2();
            bluetoothPermissionFragment2.setArguments(new Bundle());
            return bluetoothPermissionFragment2;
        }
    }

    /**
     * Does nothing when getParentFragment() or its getChildFragmentManager() is null. Otherwise it hands the searching screen's tag to
     * the manager with flag 0.
     */
    @Override
    public void onRetry() {
        FragmentManager mManager;
        Fragment param = getParentFragment();
        if (param != null && (mManager = param.getChildFragmentManager()) != null) {
            // With flag 0 the named searching entry stays on the stack and only the entries above
            // it are popped, so that screen shows again. If no entry has that name, nothing is
            // popped.
            mManager.popBackStack("com.privalio.component.cylevel.fragment.BluetoothSearchingFragment", 0);
        }
    }

    @Override
    public void onDismiss() {
        // Creating the dispatcher starts the permission request; the callback receives the outcome
        new BooleanResultDispatcher(new BooleanResultDispatcher.BooleanResultCallback() {
            @Override
            public void onResult(Boolean permGranted) {
                if (Boolean.TRUE.equals(permGranted)) {
                    // A granted permission opens the support web view in R.id.main_container, not
                    // in the R.id.container that the other screens in this flow use.
                    UiUtils.INSTANCE.openSupportWebView(BluetoothPermissionFragment2.this.requireActivity(), R.id.main_container);
                } else {
                    // Denial handling is skipped entirely when getActivity() is null.
                    FragmentActivity activity = BluetoothPermissionFragment2.this.getActivity();
                    if (activity != null) {
                        UiUtils.INSTANCE.showNoInternetScreen(activity);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.bluetoothError");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ScrollContentBinding.inflate(inflater, container, false);
        ScrollContentBinding scrollContentBinding = this.binding;
        if (scrollContentBinding != null) {
            return scrollContentBinding.getRoot();
        }
        return null;
    }

    @Override
    public void checkBluetoothPermission() {
        FragmentManager mManager;
        // blockingFirst holds the calling thread until the availability stream emits its first
        // value.
        if (BluetoothHelper.INSTANCE.checkAvailable(requireContext()).blockingFirst()) {
            Fragment param = getParentFragment();
            if (param != null && (mManager = param.getChildFragmentManager()) != null) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. With a null name it pops
                // every entry on the parent's child back stack, which ends this flow once
                // Bluetooth is available.
                mManager.popBackStack(null, 1);
            }
        } else {
            // When Bluetooth is not available, the navigator shows the permission screen with this
            // fragment as the caller.
            CyleVelNavigator.instance.showBluetoothPermission(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScrollContentBinding scrollContentBinding = this.binding;
        if (scrollContentBinding != null) {
            scrollContentBinding.contentInclude.setViewModel(this);
            scrollContentBinding.listInclude.setModel(this);
            String string = getString(R.string.sorry_instruction);
            // The sorry text is the default. It is replaced by the turned-on instruction only when
            // the availability check's first value is true.
            String defaultOrMissingTitle = string;
            if (BluetoothHelper.INSTANCE.checkAvailable(requireContext()).blockingFirst()) {
                defaultOrMissingTitle = getString(R.string.bluetooth_turned_on_instruction);
            }
            // 8 is View.GONE, so the list's action button is hidden and takes no space.
            scrollContentBinding.listInclude.actionButton.setVisibility(8);
            scrollContentBinding.listInclude.setTitle(defaultOrMissingTitle);
        }
    }

    @Override
    public void closeScreen() {
    }
}
