/*
 * Shows the bike's current location on a map with gestures turned off, and opens location history
 * when the map is tapped. onCreate makes a BikeLocationPresenter. onResume attaches it, and
 * onPause and onDestroyView detach it. onViewCreated hands the map view to the base class. When
 * onComponentsReady runs, tap handling is installed and any location the presenter already has is
 * drawn. Each onLocationUpdate sets the relative date text, moves the camera, replaces the overlay
 * item and clears the loading flag.
 */
package app.dashboard;

import app.databinding.MapPanelBinding;

import app.geofences.BikeLocationPresenter;

import app.base.BaseMapFragment;

import callback.LocationCallback2;

import app.geofence.BikeLocationOverlay;
import app.geofence.MapComponentOverlay;

import app.common.utils.GeoBounds;
import app.common.utils.UiUtils;

import app.history.ui.LocationHistoryFragment;

import app.level.LevelLayoutHelper;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class LocationMapFragment extends BaseMapFragment<Object> implements OnMapReadyCallback, LocationCallback2 {
    public static final Factory Companion = new Factory(null);
    /**
     * Set in onCreateView. Methods that use it check for null first.
     */
    private MapPanelBinding binding;
    /**
     * Created in onCreate, attached in onResume, and detached in both onDestroyView and j7.
     */
    private BikeLocationPresenter locationProvider;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike the other factories, this one sets no arguments bundle.
         */
        public final LocationMapFragment newInstance() {
            return new LocationMapFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map slides in from the top when the fragment enters.
        setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.slide_top));
        this.locationProvider = new BikeLocationPresenter();
    }

    @Override
    public void openHistory() {
        LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        // Both history flags are false. The history page opens as a new level in appContainer.
        LocationHistoryFragment historyFragment = LocationHistoryFragment.Companion.newInstance(false, false);
        LevelLayoutHelper.Companion.showLevel(activity, historyFragment, "com.privalio.component.history.fragment", null, app.R.id.appContainer);
    }

    /**
     * Returns mapContainer rather than the binding root. A null binding or container returns null
     * and adds no layout listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container2;
        this.binding = MapPanelBinding.inflate(inflater, container, false);
        MapPanelBinding mapPanelBinding = this.binding;
        if (!(mapPanelBinding == null || (container2 = mapPanelBinding.mapContainer) == null)) {
            ViewTreeObserver viewTreeObserver = container2.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The listener is never removed, so the icon limit is recalculated on every layout
                // pass of the container.
                viewTreeObserver.addOnGlobalLayoutListener(() -> adjustCameraPadding(this));
            }
        }
        MapPanelBinding mapPanelBinding2 = this.binding;
        View view;
        if (mapPanelBinding2 != null) {
            view = mapPanelBinding2.mapContainer;
        } else {
            view = null;
        }
        return view;
    }

    // Limits the overlay icon height to half of the map view's height.
    private static final void adjustCameraPadding(LocationMapFragment this$0) {
        // Example: a map view 800 px high gives a max icon height of 400. A missing binding or map
        // view gives 0. With no overlay, nothing changes.
        BikeLocationOverlay trafficComponent = this$0.getTrafficComponent();
        if (trafficComponent != null) {
            MapPanelBinding mapPanelBinding = this$0.binding;
            View mapView;
            float height;
            if (mapPanelBinding != null && (mapView = mapPanelBinding.mapView) != null) {
                height = mapView.getHeight();
            } else {
                height = 0.0f;
            }
            trafficComponent.setMaxIconHeight(height / 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is not cleared, so setLoading(false) still reaches the old binding.
        setLoading(false);
        BikeLocationPresenter bikeLocationPresenter = this.locationProvider;
        if (bikeLocationPresenter != null) {
            bikeLocationPresenter.detach();
        }
    }

    /**
     * Does nothing until the base class has a MapboxMap.
     */
    @Override
    public void onComponentsReady() {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            // Any tap on the map opens history, wherever it lands.
            mapboxMap.addOnMapClickListener(latLng -> onMapClick(this, latLng));
            mapboxMap.getUiSettings().setAllGesturesEnabled(false);
            BikeLocationPresenter bikeLocationPresenter = this.locationProvider;
            if (bikeLocationPresenter != null) {
                // Draws the location the presenter already has, if any, through the same path that
                // live updates use.
                Location location = bikeLocationPresenter.getLocation();
                if (location != null) {
                    onLocationUpdate(location);
                }
            }
        }
    }

    /**
     * Returning false means the click is not consumed, so other map click listeners still get it.
     */
    private static final boolean onMapClick(LocationMapFragment this$0, LatLng it) {
        this$0.openHistory();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the loading flag and detaches the presenter, so no updates arrive while paused.
        setLoading(false);
        BikeLocationPresenter bikeLocationPresenter = this.locationProvider;
        if (bikeLocationPresenter != null) {
            bikeLocationPresenter.detach();
        }
    }

    /**
     * Passes the flag to the binding's setMapEnabled. A null binding leaves things unchanged.
     */
    public void setLoading(boolean isLoading) {
        MapPanelBinding mapPanelBinding = this.binding;
        if (mapPanelBinding != null) {
            mapPanelBinding.setMapEnabled(isLoading);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BikeLocationPresenter bikeLocationPresenter = this.locationProvider;
        if (bikeLocationPresenter != null) {
            // Attaching here pairs with the detach calls in onPause and onDestroyView.
            bikeLocationPresenter.attach(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Logs the error and clears the loading flag, leaving the camera and overlay as they are.
        t.printStackTrace();
        setLoading(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapPanelBinding mapPanelBinding = this.binding;
        if (mapPanelBinding != null) {
            // Sets loading before handing the map view to the base class. The flag is cleared by
            // the first location update or an error.
            mapPanelBinding.setMapState(this);
        }
        MapPanelBinding mapPanelBinding2 = this.binding;
        if (mapPanelBinding2 != null) {
            setLoading(true);
            setMapView(mapPanelBinding2.mapView);
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Updates are ignored unless isAdded() returns true, so the date, camera and loading state all
        // stay unchanged.
        if (isAdded()) {
            // Without a binding, the date text is skipped, but the camera still moves and loading
            // is still cleared.
            MapPanelBinding mapPanelBinding = this.binding;
            if (mapPanelBinding != null) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Context context = requireContext();
                Date date = location.getDate();
                AppCompatTextView appCompatTextView = mapPanelBinding.toolbar.valueText;
                uiUtils.showRelativeDate(context, date, appCompatTextView);
            }
            moveCameraTo(location);
            setLoading(false);
        }
    }

    /**
     * With an overlay, the camera centers on the location shifted by the icon scale, at zoom 13.
     * Without one, it fits the netherlandsBounds box with 48 padding. netherlandsBounds is
     * computed in both cases.
     */
    private final void moveCameraTo(Location location) {
        CameraUpdate update;
        BikeLocationOverlay trafficComponent = getTrafficComponent();
        if (trafficComponent != null) {
            float iconScale = trafficComponent.getIconScale();
            update = CameraUpdateFactory.newLatLngZoom(GeoBounds.INSTANCE.offsetLatLng(location, iconScale), 13.0d);
        } else {
            update = null;
        }
        LatLngBounds netherLatLng = GeoBounds.INSTANCE.netherlandsBounds();
        if (update != null) {
            MapboxMap mapboxMap2 = getMapboxMap();
            if (mapboxMap2 != null) {
                mapboxMap2.moveCamera(update);
            }
        } else {
            MapboxMap mapboxMap3 = getMapboxMap();
            if (mapboxMap3 != null) {
                mapboxMap3.moveCamera(CameraUpdateFactory.newLatLngBounds(netherLatLng, 48));
            }
        }
        // Clearing before showItem leaves only the newest location drawn. With no overlay, both
        // steps are skipped.
        MapComponentOverlay<?, ?> trafficComponent2 = getTrafficComponent();
        if (trafficComponent2 != null) {
            trafficComponent2.clear();
        }
        BikeLocationOverlay trafficComponent3 = getTrafficComponent();
        if (trafficComponent3 != null) {
            trafficComponent3.showItem(location);
        }
    }
}
