/*
 * Shows dealers as markers on a Mapbox map, lets the user pick one, and hands the picked dealer to
 * another fragment. The presenter is created in onCreate, attached once the view and map exist,
 * and asked to load the next page. showDealers and showBike store the list and the bike in fields,
 * and onComponentsReady draws them. Marker taps and the single-dealer case both go through
 * selectDealerById, which centres the camera and opens a DealerInfoFragment in a shared container.
 * onDestroyView detaches the presenter and drops pending overlay handler work.
 */
package lanmeren;

import actions.ActionCallbacks;

import app.analytics.Analytics;
import animation.ViewAnimations;
import app.base.BaseMapFragment;
import app.bike.view.DealerListView;
import app.databinding.DealerSelectBinding;
import app.databinding.ToggleRowBinding;
import app.dealer.link.DealerListPresenter;
import app.geofence.BikeInfoWindowOverlay;
import app.geofence.LocationComponent;
import app.geofence.MapComponentOverlay;
import app.level.LevelLayoutHelper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LanmeRenFragment extends BaseMapFragment<Object> implements OnMapReadyCallback, DealerListView, ActionCallbacks {

    private DealerSelectBinding binding;
    /**
     * Dealer last chosen through selectDealerById; compared with each incoming id so that picking
     * the same dealer again closes its open info card instead of reopening it.
     */
    private Dealer selectedDealer;
    private DealerListPresenter mapController;
    /**
     * Starts empty so onComponentsReady and selectDealerById can run before any data arrives;
     * showDealers replaces it with the list it is given.
     */
    private ArrayList<Dealer> dealers = new ArrayList<>();
    /**
     * Set by showBike; its last location is drawn on the building overlay and centres the map when
     * no dealers are known.
     */
    private Bike bike;
    private ViewAnimations analytics;
    public static final LanmeRenFragment.Companion companion = new LanmeRenFragment.Companion(null);

    /**
     * Removes whatever fragment sits in the info container and commits that removal as its own
     * transaction, then puts a new DealerInfoFragment in the same container and records it on the
     * back stack under this fragment's tag.
     */
    private final void showDealerInfo(Dealer dealer) {
        Analytics.INSTANCE.trackScreen("bike.dealerOption");
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(2131362373);
        if (currentFragment != null) {
            FragmentTransaction previousTransaction = fragmentManager.beginTransaction().remove(currentFragment);
            if (previousTransaction != null) {
                previousTransaction.commit();
            }
        }

        // The card's callback passes the chosen dealer to the first DealerInfoReceiver and then
        // pops two back-stack entries.
        fragmentManager.beginTransaction().replace(2131362373, DealerInfoFragment.CREATOR.newInstance(dealer, true, false, chosenDealer -> {
            this.pushDealerToSheet(chosenDealer);
            this.requireActivity().getSupportFragmentManager().popBackStack();
            this.requireActivity().getSupportFragmentManager().popBackStack();
            return Unit.INSTANCE;
        })).addToBackStack(getTag()).commit();
    }

    private final void selectDealerById(Integer dealerId) {
        Dealer sameDealer = this.selectedDealer;
        // Picking the already selected dealer acts as a toggle: if any DealerInfoFragment is
        // present, one pop closes it and nothing else changes. A null id counts as a match only
        // while no dealer is selected.
        if (Intrinsics.areEqual(sameDealer != null ? Integer.valueOf(sameDealer.getId()) : null, dealerId)) {
            List<Fragment> fragments = this.requireActivity().getSupportFragmentManager().getFragments();
            Collection<Fragment> infoFragments = new ArrayList<>();

            for (Fragment fragment : fragments) {
                if (fragment instanceof DealerInfoFragment) {
                    infoFragments.add(fragment);
                }
            }

            if (!infoFragments.isEmpty()) {
                this.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
        }

        // Exactly one dealer must carry the requested id
        Dealer newDealer = null;
        boolean found = false;
        Iterator<Dealer> iterator = this.dealers.iterator();
        while (iterator.hasNext()) {
            Dealer candidate = iterator.next();
            // A null id skips every candidate, so it always ends in the NoSuchElementException
            // below.
            if (dealerId == null || candidate.getId() != dealerId.intValue()) {
                continue;
            }
            // Two dealers with the same id throw IllegalArgumentException instead of picking one.
            if (found) {
                throw new IllegalArgumentException("Collection contains more than one matching element.");
            }
            found = true;
            newDealer = candidate;
        }

        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // newDealer is non-null once found is true, because candidate.getId() was already called
        // on it. The null checks below only cover a dealer without a location or a map that is not
        // ready yet.
        this.selectedDealer = newDealer;
        if (newDealer != null) {
            LatLong loc = newDealer.getLocation();
            if (loc != null) {
                LatLng latLng = new LatLng(loc.getLat(), loc.getLon());
                // Zoom 14 with an 800 ms animation. If the map is not available the camera stays
                // put, but the info card still opens.
                CameraUpdate newCameraPosition = CameraUpdateFactory.newLatLngZoom(latLng, 14.0);
                MapboxMap mapboxMap = this.getMapboxMap();
                if (mapboxMap != null) {
                    mapboxMap.animateCamera(newCameraPosition, 800);
                }
            }
        }

        Dealer dealer = this.selectedDealer;
        if (dealer != null) {
            this.showDealerInfo(dealer);
        }
    }

    /**
     * Only the first DealerInfoReceiver in the activity's fragment list receives the dealer. If no
     * fragment implements it, the dealer is not passed on.
     */
    private final void pushDealerToSheet(Dealer dealer) {
        List<Fragment> fragments = this.requireActivity().getSupportFragmentManager().getFragments();
        ArrayList receivers = new ArrayList<>();

        for (Object fragment : fragments) {
            if (fragment instanceof DealerInfoReceiver) {
                receivers.add(fragment);
            }
        }

        DealerInfoReceiver receiver = (DealerInfoReceiver) CollectionsKt.getOrNull(receivers, 0);
        if (receiver != null) {
            receiver.setDealer(dealer);
        }
    }

    @Override
    public void showDealers(ArrayList<Dealer> dealers) {
        this.dealers = dealers;
        // An empty list leaves the markers already on the map in place; a non-empty one replaces
        // them.
        if (!dealers.isEmpty()) {
            MapComponentOverlay mapOverlay = this.getLocationComponent();
            if (mapOverlay != null) {
                mapOverlay.clear();
            }

            LocationComponent locationOverlay = this.getLocationComponent();
            if (locationOverlay != null) {
                locationOverlay.showItems(this.dealers, true);
            }
        }

        // Exactly one dealer is opened directly. Any other count, zero included, zooms to fit the
        // list.
        if (this.dealers.size() == 1) {
            this.selectDealerById(CollectionsKt.first(this.dealers).getId());
        } else {
            LocationComponent locationOverlay = this.getLocationComponent();
            if (locationOverlay != null) {
                locationOverlay.zoomToItems(this.dealers);
            }
        }

    }

    @Override
    public void onSecondaryAction() {
        //nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance. onDestroyView detaches it but keeps the reference,
        // so a recreated view attaches the same presenter again.
        this.mapController = new DealerListPresenter();
        this.analytics = new ViewAnimations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = DealerSelectBinding.inflate(inflater, container, false);
        DealerSelectBinding viewBinding = this.binding;
        if (viewBinding != null) {
            LevelLayoutHelper.Companion levelHelper = LevelLayoutHelper.Companion;
            View root = viewBinding.getRoot();
            levelHelper.applyLevelStyle(root, requireActivity(), 4);
        }

        ViewDataBinding fragmentView = this.binding;
        // Returns null only if the binding was not set by the inflate above.
        return fragmentView != null ? fragmentView.getRoot() : null;
    }

    @Override
    public void showBike(Bike bike) {
        this.bike = bike;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DealerListPresenter presenter = this.mapController;
        if (presenter != null) {
            presenter.detach();
        }

        LocationComponent locationOverlay = this.getLocationComponent();
        if (locationOverlay != null) {
            Handler overlayHandler = locationOverlay.getHandler();
            if (overlayHandler != null) {
                // A null token removes every pending callback and message on the overlay's
                // handler, so nothing the overlay queued runs after the view is gone.
                overlayHandler.removeCallbacksAndMessages(null);
            }
        }

    }

    @Override
    public void onComponentsReady() {
        // Redraws the dealers and bike already stored. As in showDealers, the dealer count then
        // decides between opening one dealer and zooming to all of them.
        MapComponentOverlay mapOverlay = this.getLocationComponent();
        if (mapOverlay != null) {
            // Marker taps report a dealer id. Because they go through selectDealerById, tapping
            // the selected dealer closes its card.
            mapOverlay.setClickListener((Function1<Integer, Unit>) clickedId -> {
                this.selectDealerById(clickedId);
                return Unit.INSTANCE;
            });
            mapOverlay.clear();
            mapOverlay.showItems(this.dealers, true);
        }

        BikeInfoWindowOverlay bikeOverlay = this.getBuildingComponent();
        if (bikeOverlay != null) {
            MapComponentOverlay bikeBaseOverlay = this.getBuildingComponent();
            if (bikeBaseOverlay != null) {
                bikeBaseOverlay.clear();
            }
            // The tapped marker's tag is ignored. Each tap redraws the bike's last location read
            // from the field at tap time.
            bikeOverlay.setClickListener(markerTag -> {
                Bike currentBike = this.bike;
                if (currentBike != null) {
                    Location lastLocation = currentBike.getLastLocation();
                    if (lastLocation != null) {
                        BikeInfoWindowOverlay overlay = this.getBuildingComponent();
                        if (overlay != null) {
                            overlay.showItem(lastLocation);
                        }
                    }
                }
                return Unit.INSTANCE;
            });
            bikeOverlay.clear();
            Bike currentBike = this.bike;
            if (currentBike != null) {
                Location lastLocation = currentBike.getLastLocation();
                if (lastLocation != null) {
                    bikeOverlay.showItem(lastLocation);
                }
            }
        }

        // With no dealers, the camera jumps without animation to the bike at zoom 10. If there is
        // also no bike location, the camera is left where it is.
        if (this.dealers.isEmpty()) {
            Bike currentBike = this.bike;
            if (currentBike != null) {
                Location lastLocation = currentBike.getLastLocation();
                if (lastLocation != null) {
                    MapboxMap mapboxMap = this.getMapboxMap();
                    if (mapboxMap != null) {
                        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLat(), lastLocation.getLon()), 10.0));
                    }
                }
            }
            return;
        }

        if (this.dealers.size() == 1) {
            this.selectDealerById(CollectionsKt.first(this.dealers).getId());
        } else {
            LocationComponent locationOverlay = this.getLocationComponent();
            if (locationOverlay != null) {
                locationOverlay.zoomToItems(this.dealers);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.lanmeRen");
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed to the log; the screen keeps its current state.
        throwable.printStackTrace();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        super.onMapReady(mapboxMap);
        MapboxMap currentMap = this.getMapboxMap();
        if (currentMap != null) {
            UiSettings uiSettings = currentMap.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setCompassGravity(8388611);
            }
        }

        DealerListPresenter presenter = this.mapController;
        if (presenter != null) {
            presenter.attachView(this);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DealerSelectBinding lanmeRenBinding = this.binding;
        if (lanmeRenBinding != null) {
            lanmeRenBinding.setCallbacks(this);
            this.setMapView(lanmeRenBinding.mapView);
        }

        this.attachMapTypeFragment(2131362861);
        DealerListPresenter presenter = this.mapController;
        if (presenter != null) {
            presenter.attachView(this);
        }

        presenter = this.mapController;
        if (presenter != null) {
            // Loading starts only after the presenter has this fragment attached as its view.
            presenter.loadNextPage();
        }

        lanmeRenBinding = this.binding;
        if (lanmeRenBinding != null) {
            // This fragment serves as both the toggle row's model and the binding's callbacks,
            // which is what its ActionCallbacks methods are for.
            lanmeRenBinding.toggleRow.setModel(this);
            ToggleRowBinding toggleRow = lanmeRenBinding.toggleRow;
            Context context = this.getContext();
            toggleRow.setSubtitle(context != null ? context.getString(2131952840) : null);
        }

    }

    @Override
    public void popBackStack() {
        // Does nothing once the fragment is detached, because getActivity then returns null.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used by the static companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LanmeRenFragment newInstance() {
            return new LanmeRenFragment();
        }
    }
}
