/*
 * Shows the user's position on a map with a range overlay around it. After the view is created it
 * asks for fine and coarse location permission. If nothing is denied it starts the last-location
 * service, and the first usable fix moves the camera, shows the location overlay, draws a range
 * item when an interval is set, and stops the service. setUpdateInterval switches the view between
 * a waiting state and a range around the last fix, and BLE status changes set view flags and start
 * value observation on connect. lastLocation and locationServiceStarted are the state these
 * callbacks share, and onDestroy stops the service only if it is still marked as started.
 */
package app.milatra;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.actions.AppStore;
import app.base.BaseMapFragment;
import app.bike.CounterPresenter;
import app.common.utils.LastLocationController;
import state.ConnectionState;
import app.databinding.RangeBinding;
import app.geofence.LocationInfoOverlay;
import app.geofence.RangeOverlay;
import app.model.ItemModel;
import app.model.RangeItem;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.services.lastlocation.LastLocationListener;
import com.privalio.services.lastlocation.LastLocationService;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public final class LocationMapFragment extends BaseMapFragment<Object> implements ItemModel, LastLocationListener {

    public static final Companion FACTORY = new Companion(null);

    private RangeBinding binding;
    /**
     * Created in onViewCreated and detached in onDestroy. onBleStatusChanged asks it to observe
     * values whenever the state is Connected.
     */
    private CounterPresenter scanHelper;

    /**
     * Holds the latest fix from onLocationChanged and is null until the first one arrives.
     * setUpdateInterval and onComponentsReady draw nothing without it.
     */
    private Location lastLocation;
    private Timer refreshTimer;
    /**
     * True from the permission grant until the service is stopped, either by the first usable fix
     * or by onDestroy. It keeps onDestroy from stopping a service that is not running.
     */
    private boolean locationServiceStarted;

    /**
     * This is registered in the constructor because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private final @NotNull ActivityResultLauncher<String[]> permissionLauncher;

    public LocationMapFragment() {
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    private void requestLocationPermission() {
        // The result comes back as a map from each permission to whether it was granted.
        this.permissionLauncher.launch(new String[]{
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        });
    }

    /**
     * Passed as the range item's callback in onLocationChanged. It returns the view to the waiting
     * state.
     */
    private static final Unit onLocationWaitTimeout(LocationMapFragment self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.resetLocationView();
        return Unit.INSTANCE;
    }

    /**
     * Puts back the same waiting state onViewCreated sets up: no position, with the waiting view
     * visible.
     */
    private void resetLocationView() {
        RangeBinding binding = this.binding;
        if (binding != null) {
            binding.setPosition(null);
        }
        RangeBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.setVisible(true);
        }
    }

    /**
     * Passed as the range item's callback in onComponentsReady. It behaves like
     * onLocationWaitTimeout.
     */
    private static final Unit onLocationRetryTimeout(LocationMapFragment self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.resetLocationView();
        return Unit.INSTANCE;
    }

    private static final void onPermissionResult(LocationMapFragment self, Map result) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The service starts only if no requested permission was denied. An empty result map
        // therefore also lets it start.
        if (result.containsValue(false)) {
            return;
        }
        LastLocationController controller = LastLocationController.INSTANCE;
        Context context = self.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The flag is set before the service starts, so onDestroy stops it even if no fix ever
        // arrives.
        self.locationServiceStarted = true;
        controller.startLastLocationService(context, self);
    }


    /**
     * A null interval shows the waiting view with no position. A value hides the waiting view and
     * becomes the position, and the range item uses it in milliseconds. For example, 30 gives
     * 30000, and null gives 0. Map gestures, which onViewCreated turns off, are turned on in
     * either case.
     */
    @Override
    public void setUpdateInterval(@Nullable Integer value) {
        RangeBinding binding = this.binding;
        if (binding != null) {
            binding.setVisible(value == null);
            binding.setPosition(value);
        }
        MapboxMap map = this.getMapboxMap();
        if (map != null) {
            UiSettings settings = map.getUiSettings();
            if (settings != null) {
                settings.setAllGesturesEnabled(true);
            }
        }
        Location location = this.lastLocation;
        // Without a stored fix, no range item is drawn.
        if (location != null) {
            RangeOverlay component = this.getGestureComponent();
            if (component != null) {
                // Kotlin default-argument constructor: mask 4 leaves the callback at its default
                RangeItem item = new RangeItem(
                        location, value != null ? (value * 1000) : 0, null
                );
                component.showItem(item);
            }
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
        binding = RangeBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        CounterPresenter counter = this.scanHelper;
        if (counter != null) {
            counter.detach();
        }
        // onDestroy detaches the presenter, cancels the timer and drops the service callback before
        // calling super.Y6.
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
        // The callback is cleared on the service companion before the service is stopped, so no
        // fix can reach this fragment after it is destroyed.
        LastLocationService.Companion.setCallback(null);
        Context context = this.getContext();
        // The flag is cleared before stopping, so a stop never runs twice.
        if (context != null && locationServiceStarted) {
            locationServiceStarted = false;
            LastLocationController.INSTANCE.stopLastLocationService(context);
        }
        super.onDestroy();
    }


    /**
     * Recenters on the stored fix and redraws the range item, using the binding's position times
     * 1000 as the interval. Trace: lat 0, lon 0 are equal and lat is 0, so it returns; lat 0, lon
     * 3 are not equal, so it goes on.
     */
    @Override
    public void onComponentsReady() {
        Location location = this.lastLocation;
        Double lat = null;
        Double latitude = location != null ? location.getLat() : null;
        Location location1 = this.lastLocation;
        // A position of (0, 0) is treated as no position at all
        boolean hasCoordinates = Intrinsics.areEqual(latitude, location1 != null ? location1.getLon() : null);
        if (hasCoordinates) {
            location = this.lastLocation;
            if (location != null) {
                lat = location.getLat();
            }
            if (Intrinsics.areEqual(lat, 0.0)) {
                return;
            }
        }
        Location location2 = this.lastLocation;
        if (location2 != null) {
            MapboxMap map = this.getMapboxMap();
            if (map != null) {
                // Zoom level 10, the same level onLocationChanged uses.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location2.getLat(), location2.getLon()),
                        10.0
                ));
            }
            RangeOverlay component = getGestureComponent();
            if (component != null) {
                RangeItem item = new RangeItem(
                        location2,
                        binding != null && binding.getPosition() != null ? (binding.getPosition() * 1000) : 0,
                        () -> onLocationRetryTimeout(this)
                );
                component.showItem(item);
            }
        }
    }


    @Override
    public void refreshMilaTra() {
        // Takes the first fragment in the host activity's list whose getTag() equals the dashboard
        // key. popToRoot runs only if that match is a MilaTraFragment.
        FragmentActivity activity = this.getActivity();
        Fragment fragment = null;
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                List<Fragment> fragments = manager.getFragments();
                if (fragments != null) {
                    Iterator iterator = fragments.iterator();
                    while (iterator.hasNext()) {
                        Fragment item = (Fragment) iterator.next();
                        if (Intrinsics.areEqual(item.getTag(), "com.privalio.MilaTraFragment")) {
                            fragment = item;
                            break;
                        }
                    }
                }
            }
        }
        // instanceof is also false when no fragment matched, so in that case nothing happens.
        if (fragment instanceof MilaTraFragment) {
            ((MilaTraFragment) fragment).popToRoot();
        }
    }

    /**
     * flag is true only for Connected. active is true for Connected, Unset and Searching, and
     * false for any other state.
     */
    public final void onBleStatusChanged(@NotNull ConnectionState bleStatus) {
        Intrinsics.checkNotNullParameter(bleStatus, "bleStatus");
        RangeBinding binding = this.binding;
        if (binding != null) {
            binding.setFlag(bleStatus == ConnectionState.Connected);
            binding.setActive(bleStatus == ConnectionState.Connected || bleStatus == ConnectionState.Unset || bleStatus == ConnectionState.Searching);
        }
        if (bleStatus == ConnectionState.Connected) {
            CounterPresenter scanner = this.scanHelper;
            if (scanner != null) {
                // Runs again on every Connected update, not only the first one.
                scanner.observeValues();
            }
        }
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each view gets its own presenter, which onDestroy detaches.
        scanHelper = new CounterPresenter();
        scanHelper.attachView(this);
        if (binding != null) {
            RangeBinding binding = this.binding;
            binding.setCallback(this);
            binding.rangeView.setItemModel(this);
            // This is the initial waiting state that resetLocationView also restores.
            binding.setPosition(null);
            binding.setVisible(true);
            binding.setActive(true);
            // Gestures stay off from here until setUpdateInterval turns them on.
            setMapView(binding.itemMapView.map);
            MapboxMap map = this.getMapboxMap();
            if (map != null) {
                UiSettings settings = map.getUiSettings();
                if (settings != null) {
                    settings.setAllGesturesEnabled(false);
                }
            }
            binding.setSelected(true);
            Bike bike = AppStore.getStore().getState().getBikeState().getBike();
            String name = null;
            if (bike != null) {
                name = bike.getBluetoothName();
            }
            // A bike without a Bluetooth name clears the selected flag and returns early, so
            // location permission is never requested for it.
            if (name == null) {
                binding.setSelected(false);
                return;
            }
        }
        // Permission is also requested when the binding is null, because the early return only
        // happens inside the binding branch.
        this.requestLocationPermission();
    }


    /**
     * fromCache is not used. Cached and live fixes are handled the same way.
     */
    @Override
    public void onLocationChanged(android.location.Location location, boolean fromCache) {
        if (location != null) {
            double lon = location.getLongitude();
            double lat = location.getLatitude();

            // Kotlin default-argument constructor: mask 121 sets only latitude and longitude
            lastLocation = new Location(null, lat, lon, null, 0, 0, false, 121, null);
            // A position of (0, 0) is treated as no position at all
            boolean hasCoordinates = lastLocation.getLat() == lastLocation.getLon() && lastLocation.getLat() == 0.0;
            // On a (0, 0) fix it returns before stopping, so the service keeps running and waits
            // for another fix.
            if (hasCoordinates)
                return;

            Location location2 = lastLocation;
            if (location2 != null) {
                MapboxMap map = getMapboxMap();
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location2.getLat(), location2.getLon()),
                            10.0
                    ));
                }
                LocationInfoOverlay locationComponent = getZoomComponent();
                if (locationComponent != null) {
                    locationComponent.showItem(location2);
                }
                RangeBinding binding = this.binding;
                if (binding != null) {
                    Number position = binding.getPosition();
                    // The range item is drawn only when an interval has already been set through
                    // setUpdateInterval.
                    if (position != null) {
                        int intervalMs = position.intValue() * 1000;
                        RangeOverlay priceComponent = this.getGestureComponent();
                        if (priceComponent != null) {
                            RangeItem item = new RangeItem(
                                    location2,
                                    intervalMs,
                                    () -> onLocationWaitTimeout(this)
                            );
                            priceComponent.showItem(item);
                        }
                    }
                }
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The service is stopped after the first usable fix, and the flag is cleared so
                // onDestroy does not stop it again.
                locationServiceStarted = false;
                LastLocationController.INSTANCE.stopLastLocationService(context);
            }

        }

    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The new fragment is created without arguments, and its permission launcher is registered
         * in the constructor.
         */
        public final LocationMapFragment newInstance() {
            return new LocationMapFragment();
        }
    }
}
