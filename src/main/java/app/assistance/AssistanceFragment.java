/*
 * Shows the user's bike on a fixed, non-interactive map, with its street address and frame number,
 * and offers a back action and a call action. The fragment inflates its binding and hands the map
 * view to BaseMapFragment. It then attaches to AssistancePresenter, which at once delivers the
 * bike taken from the app store. The bike's last location is reverse geocoded into an address line
 * off the main thread, and the camera is centred on it once both the map components and a location
 * exist, whichever of the two arrives last. The binding lives from onCreateView to onDestroyView,
 * and each use of it checks it for null.
 */
package app.assistance;

import app.analytics.Analytics;
import app.base.BaseMapFragment;
import app.toolbar.ActionCallbacks;
import app.common.utils.GeoBounds;
import app.common.utils.UiUtils;
import app.databinding.FragmentAssistanceBinding;
import app.geocoding.Geocoder2;
import app.geofence.AssistanceOverlay;
import app.level.LevelLayoutHelper;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.reactivex.ObservableSource;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AssistanceFragment extends BaseMapFragment<Object> implements AssistanceView, ActionCallbacks {
    /**
     * Holds the factory and the screen-name accessor, reached through this static field.
     */
    public static final AssistanceFragment.Companion companion = new AssistanceFragment.Companion();
    private static String screenName = "assistance";
    private FragmentAssistanceBinding binding;
    /**
     * Last bike location seen; it is kept so that onComponentsReady can centre the map if the bike
     * arrived before the map was ready.
     */
    private Location lastLocation;
    /**
     * Set on the first camera move, so each fragment instance centres the map at most once, even
     * though both onBikeLoaded and onComponentsReady try; onDestroyView does not reset it.
     */
    private boolean cameraMoved;
    private AssistancePresenter presenter = new AssistancePresenter();

    @Override
    public void onBackClicked() {
        // Leaves the screen by popping the activity's back stack; nothing happens when the
        // fragment has no activity.
        FragmentActivity host = this.getActivity();
        if (host != null) {
            FragmentManager manager = host.getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }

    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container. onDestroyView clears it again, and
        // every later use here null-checks it.
        this.binding = FragmentAssistanceBinding.inflate(inflater, container, false);
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            View root = assistanceBinding.getRoot();
            if (root != null) {
                // mask 4: the third parameter takes its default value
                LevelLayoutHelper.Companion.applyLevelStyle(root, this.requireActivity(), null);
            }
        }

        assistanceBinding = this.binding;
        MapView mapView;
        if (assistanceBinding != null && (mapView = assistanceBinding.mapView) != null) {
            this.setMapView(mapView);
        }

        FragmentAssistanceBinding currentBinding = this.binding;
        return currentBinding != null ? currentBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, and the binding is cleared only
        // after super.onDestroyView, so the views stay reachable during the superclass teardown.
        this.presenter.detach();
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.startPostponedEnterTransition();
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            assistanceBinding.setCallbacks(this);
        }

        assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            assistanceBinding.header.setCallbacks(this);
        }
        // Attaching calls onBikeLoaded straight away, so that method must cope with a map that is
        // not ready.
        this.presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.assistance");
    }

    @Override
    public void onComponentsReady() {
        // When the map components are ready, the map is made static by turning off all gestures
        // and hiding the logo and attribution, then centred on any location that arrived earlier.
        MapboxMap map = this.getMapboxMap();
        if (map != null) {
            UiSettings settings = map.getUiSettings();
            if (settings != null) {
                settings.setAllGesturesEnabled(false);
            }
        }

        map = this.getMapboxMap();
        if (map != null) {
            UiSettings settings = map.getUiSettings();
            if (settings != null) {
                settings.setLogoEnabled(false);
            }
        }

        map = this.getMapboxMap();
        if (map != null) {
            UiSettings settings = map.getUiSettings();
            if (settings != null) {
                settings.setAttributionEnabled(false);
            }
        }

        this.moveCameraTo(this.lastLocation);
    }

    @Override
    public void showMessage() {
        UiUtils uiUtils = UiUtils.INSTANCE;
        Context context = this.requireContext();
        // Reads a string resource by its generated id and opens the dialer with it through
        // UiUtils.
        String number = this.getString(2131951616);
        uiUtils.dialNumber(context, number);
    }

    @Override
    public void onBikeLoaded(Bike bike) {
        // A null bike, or one without a last location, skips geocoding and the camera work; the
        // frame number text is still set, to null for a null bike.
        if (bike != null) {
            Location location = bike.getLastLocation();
            if (location != null) {
                // Geocoding needs a context, so it is skipped while the fragment is not attached,
                // and the address text then stays unchanged.
                if (this.getContext() != null) {
                    io.reactivex.Observable<String> addressLine = this.geocodeLocation(location);
                    Consumer onAddress = address -> showAddress((String) address);
                    Consumer onError = error -> logError((Throwable) error);
                    // The address text is written on the main thread when the lookup emits;
                    // failures are only printed.
                    addressLine.subscribe(onAddress, onError);
                }

                // Stored before the camera move so that onComponentsReady can retry if the map is
                // not ready yet.
                this.lastLocation = location;
                this.moveCameraTo(this.lastLocation);
            }
        }

        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            TextView frameNumberText = assistanceBinding.frameNumberText;
            if (frameNumberText != null) {
                frameNumberText.setText(bike != null ? bike.getFrameNumber() : null);
            }
        }

    }

    /**
     * Builds the lookup stream: at most one address is requested, the work runs on the IO
     * scheduler, results come back on the main thread, and flatMap turns the list into zero or one
     * address line.
     */
    private final io.reactivex.Observable<String> geocodeLocation(Location location) {
        Geocoder2 geocoder = new Geocoder2(this.requireContext());
        io.reactivex.Observable geocodeSingle = geocoder.reverseGeocode(location.getLat(), location.getLon(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.Observable addressLine = geocodeSingle.flatMap(addresses -> reverseGeocodeFirst(location, (List) addresses));
        return addressLine;
    }

    // Turns the first found address into "street number, locality"; no address gives an empty stream
    private final ObservableSource reverseGeocodeFirst(Location location, List addresses) {
        io.reactivex.Observable result;
        if (addresses.isEmpty()) {
            result = io.reactivex.Observable.empty();
        } else {
            Address address = (Address) addresses.get(0);
            Geocoder2 geocoder2 = new Geocoder2(this.requireContext());
            // A second lookup for the same point runs here; its emitted list is ignored, and each
            // emission is mapped to the first address from the outer lookup.
            io.reactivex.Observable geocodeAgain = geocoder2.reverseGeocode(location.getLat(), location.getLon(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            result = geocodeAgain.flatMap(it -> formatAddress(address));
        }

        return (ObservableSource) result;
    }

    private static final ObservableSource formatAddress(Address address) {
        // Example: thoroughfare Main Street, sub-thoroughfare 5 and locality Springfield give
        // "Main Street 5, Springfield".
        String addressLine = address.getThoroughfare() + " " + address.getSubThoroughfare() + ", " + address.getLocality();
        return io.reactivex.Observable.just(addressLine);
    }

    private final void moveCameraTo(Location location) {
        // The guard skips the move until both the map and a location exist, and skips it again
        // after the first move; cameraMoved is set before the move is made.
        if (this.getMapboxMap() != null && location != null && !this.cameraMoved) {
            this.cameraMoved = true;
            MapboxMap map = this.getMapboxMap();
            if (map != null) {
                // Fits the camera to a box that GeoBounds.boundsAround builds around the point,
                // with a padding of 20 on each side.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(GeoBounds.INSTANCE.boundsAround(100.0, location.getLat(), location.getLon()), 20));
            }

            // Marks the bike's position through the overlay, when the base fragment provides one.
            AssistanceOverlay overlay = this.getSymbolComponent();
            if (overlay != null) {
                overlay.showItem(location);
            }
        }

    }

    private final void showAddress(String address) {
        FragmentAssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            TextView addressText = assistanceBinding.addressText;
            if (addressText != null) {
                // If the view was destroyed before the lookup finished, the binding is null and
                // the address is dropped.
                addressText.setText(address);
            }
        }
    }

    private static final void logError(Throwable error) {
        error.printStackTrace();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with an empty arguments bundle; this class reads nothing from its
         * arguments.
         */
        public final AssistanceFragment newInstance() {
            Bundle bundle = new Bundle();
            AssistanceFragment assistanceFragment = new AssistanceFragment();
            assistanceFragment.setArguments(bundle);
            return assistanceFragment;
        }

        public final String getScreenName() {
            // Returns the static screen name, "assistance".
            return AssistanceFragment.screenName;
        }
    }
}
