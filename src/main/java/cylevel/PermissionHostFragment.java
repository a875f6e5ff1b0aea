/*
 * Hosts the Bluetooth permission step and records whether the flow started from the dashboard.
 * newInstance stores that choice in the arguments. onViewCreated copies it into a static flag,
 * which ConnectBikeFragment reads through Factory.readFromDashboard. On the first view with an
 * empty container, it places a BluetoothPermissionFragment inside.
 */
package cylevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseFragment;
import app.databinding.FragmentHostBinding;
import app.status.LocationRequirement;

import com.privalio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class PermissionHostFragment extends BaseFragment<Object> {
    private FragmentHostBinding binding = null;

    public static final Factory FACTORY = new Factory(null);

    /**
     * Static, so it is shared by every instance. It is false until a host's view is created, and
     * the most recently created host view sets it.
     */
    private static boolean fromDashboard = false;


    public final static class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the static flag, not any instance's arguments.
         */
        public final boolean readFromDashboard() {
            return PermissionHostFragment.isFromDashboard();
        }

        /**
         * The flag goes into the arguments under "FROM_DASHBOARD" and takes effect only when the
         * view is created.
         */
        public final PermissionHostFragment newInstance(boolean fromDashboard) {
            PermissionHostFragment fragment = new PermissionHostFragment();
            Bundle args = new Bundle();
            args.putBoolean("FROM_DASHBOARD", fromDashboard);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentHostBinding.inflate(inflater, container, false);
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        // With no arguments the flag is false.
        boolean from = args == null ? false : args.getBoolean("FROM_DASHBOARD");
        fromDashboard = from;

        BluetoothPermissionFragment.Factory factory = BluetoothPermissionFragment.FACTORY;


        // A view creation with an empty fragment_container commits a replace into this host's
        // fragment_container, so the onboarding screens find this host as their parent. It is not
        // added to the back stack so back returns to the previous screen.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            BluetoothPermissionFragment subFragment = factory.create(LocationRequirement.Permission);
            transaction.replace(R.id.fragment_container, subFragment).commit();
        }
    }

    /**
     * Returns whatever the last created host view stored.
     */
    public static final boolean isFromDashboard() {
        return PermissionHostFragment.fromDashboard;
    }
}
