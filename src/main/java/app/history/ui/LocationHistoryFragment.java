/*
 * A Mapbox map of one bike's location history, drawing its route, its last known location,
 * dealers, geofences and a range circle, with message cards stacked over the map. An
 * AlertFilterPresenter is created in onViewCreated and drives the screen through the FilterView
 * callbacks. Those callbacks store the incoming lists in fields and push them to the overlays
 * supplied by the base map fragment. When the base class reports its components ready,
 * setupMapContent draws the first state and picks an opening card, and setupLayerListeners wires
 * up overlay clicks. Clicks are resolved against the stored lists, and a back-stack listener turns
 * map gestures on or off depending on which card is on top.
 */
package app.history.ui;

import app.action.ClearAction;

import app.analytics.Analytics;

import app.base.BaseMapFragment;

import app.fragments.ButtonMessageFragment;
import app.fragments.OpenCardsFragment;
import app.fragments.HistoryFragment;
import app.fragments.WelcomePagesFragment;

import kotlin.collections.CollectionsKt;

import app.map.FilterView;

import kotlin.Unit;

import app.databinding.ToggleRowBinding;
import app.databinding.FragmentMapBinding;

import android.text.format.DateUtils;

import app.map.MapLayerType;

import animation.ViewAnimations;

import kotlin.jvm.functions.Function1;

import app.geofence.ui.GeofenceOverviewFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.geofence.LocationComponent;
import app.geofence.FeatureComponent;
import app.geofence.BikeLocationOverlay;
import app.geofence.RideLineOverlay;
import app.geofence.MapComponentOverlay;
import app.geofence.RangeOverlay;
import app.geofence.LightComponent;

import listeners.CardListener;

import app.level.LevelLayoutHelper;

import androidx.preference.PreferenceManager;

import app.filters.AlertFilterPresenter;

import app.model.RangeItem;

import app.actions.AppState;
import app.actions.AppStore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.drarorio.sdk.data.Location;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Acts as the presenter's FilterView, listens to the activity's back stack so it can lock the map
 * under some cards, and receives card callbacks through CardListener.
 */
public final class LocationHistoryFragment extends BaseMapFragment<Object>
        implements FilterView, FragmentManager.OnBackStackChangedListener, CardListener {
    public static final Companion Companion = new Companion(null);
    private FragmentMapBinding binding;
    private AlertFilterPresenter presenter;
    private boolean highlightDealer;
    /**
     * Holds the last list given to showRoute, and onLocationClicked searches it by id; it starts
     * empty, so a click that comes before any route is shown selects nothing.
     */
    private List<Location> locations = CollectionsKt.emptyList();
    /**
     * The bike is read once from the store state when the fragment is constructed and is not read
     * again in this class; it may be null, so every use checks it first.
     */
    private Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
    /**
     * Dealers and geofences are kept only to look up clicked ids and, for dealers, the bike's own
     * dealer in zoomToLayers.
     */
    private List<Dealer> dealers = CollectionsKt.emptyList();
    private List<Geofence> geofences = CollectionsKt.emptyList();
    /**
     * Until showDate is called, this is the current time, so the layers treat the selected day as
     * today.
     */
    private Date selectedDate = new Date();

    /**
     * Runs as the route layer's update action and redraws both layers, using the selected date to
     * fill in both flags.
     */
    private Unit onLocationSelectionCleared() {
        refreshLayers$default(this, false, false, 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Collects every dealer whose id equals the clicked id and shows only the first. A null id
     * matches nothing, so no dealer is shown; for example, with dealers 4 and 7, a click on 7
     * centres the map on dealer 7.
     */
    private Unit onDealerClicked(Integer dealerId) {
        List<Dealer> matching = new ArrayList<>();
        for (Dealer dealer : dealers) {
            if (dealerId == null || dealer.getId() != dealerId.intValue()) {
                continue;
            }
            matching.add(dealer);
        }
        Dealer dealer = CollectionsKt.getOrNull(matching, 0);
        if (dealer != null) {
            showDealer(dealer);
        }
        return Unit.INSTANCE;
    }

    /**
     * A null id does nothing. Otherwise any open button card is closed and a new one is shown,
     * naming the geofence and offering to open its overview. If no stored geofence has the id, or
     * it has no name, the name is blank.
     */
    private Unit onGeofenceClicked(Integer geofenceId) {
        if (geofenceId != null) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the cards entry and everything above it are
            // removed. This must happen first, because showCard refuses a second
            // ButtonMessageFragment while one is still added.
            if (requireActivity().getSupportFragmentManager().findFragmentById(2131362577) instanceof ButtonMessageFragment) {
                requireActivity().getSupportFragmentManager().popBackStack("com.privalio.component.history.cards", 1);
            }
            List<Geofence> matching = new ArrayList<>();
            for (Geofence geofence : geofences) {
                if (geofenceId.intValue() == geofence.getId()) {
                    matching.add(geofence);
                }
            }
            Geofence geofence = CollectionsKt.getOrNull(matching, 0);
            String name;
            if (geofence == null || (name = geofence.getName()) == null) {
                name = "";
            }
            String actionText = getString(2131953372);
            String messageFormat = getString(2131952373);
            String message = String.format(messageFormat, name);
            showCard(ButtonMessageFragment.Companion.newInstance(message, actionText, () -> openGeofence(geofenceId)),
                    "com.privalio.component.history.cards");
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only reached from the card action built in onGeofenceClicked, after the id was checked for
     * null. It opens the geofence overview as a new level in the app container.
     */
    private Unit openGeofence(Integer geofenceId) {
        FragmentActivity activity = requireActivity();
        LevelLayoutHelper.Companion.showLevel(activity, GeofenceOverviewFragment.factory.newInstance(geofenceId),
                "com.privalio.GeofencesMapFragment", null, app.R.id.appContainer);
        return Unit.INSTANCE;
    }

    /**
     * Turns off all map gestures and hides frameMap while a blocking card is on top, and restores
     * both when it goes. The map and the binding are each checked for null, since either may not
     * exist yet.
     */
    private final void setMapInteractive(boolean interactive) {
        MapboxMap map = getMapboxMap();
        if (map != null) {
            UiSettings uiSettings = map.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setAllGesturesEnabled(interactive);
            }
        }
        FragmentMapBinding viewBinding = binding;
        if (viewBinding != null) {
            View controls = viewBinding.frameMap;
            if (controls != null) {
                controls.setVisibility(interactive ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Both layers are cleared first, and the bike's last location is drawn again only when
     * dateIsToday. routeActive is not used. The bike's last location is appended to the route only
     * when selectedDate is today, whatever dateIsToday says.
     */
    private final void refreshLayers(boolean routeActive, boolean dateIsToday) {
        MapComponentOverlay routeLayer = getLightComponent();
        if (routeLayer != null) {
            routeLayer.clear();
        }
        MapComponentOverlay lastLocationLayer = getTrafficComponent();
        if (lastLocationLayer != null) {
            lastLocationLayer.clear();
        }
        if (dateIsToday) {
            showLastLocation();
        }
        // This check reads selectedDate directly, so even when a caller passes false for
        // dateIsToday, the last location is still selected on the route layer on today's date.
        if (DateUtils.isToday(selectedDate.getTime())) {
            Bike bike = this.bike;
            if (bike != null) {
                Location lastLocation = bike.getLastLocation();
                if (lastLocation != null) {
                    LightComponent currentRoute = getLightComponent();
                    if (currentRoute != null) {
                        currentRoute.select(lastLocation);
                    }
                }
            }
        }
    }

    // Defaults: route inactive unless another day is selected, date flag from the selected date
    static void refreshLayers$default(LocationHistoryFragment fragment, boolean routeActive, boolean dateIsToday, int mask, Object marker) {
        // Bit 1 of the mask replaces routeActive and bit 2 replaces dateIsToday. Every caller here
        // passes mask 3, so both flags are computed; for example, if yesterday is selected the
        // call becomes refreshLayers(true, false) and the last location is not redrawn.
        fragment.refreshLayers((mask & 1) != 0 ? !DateUtils.isToday(fragment.selectedDate.getTime()) : routeActive,
                (mask & 2) != 0 ? DateUtils.isToday(fragment.selectedDate.getTime()) : dateIsToday);
    }

    /**
     * Opens the history card directly through ViewAnimations, which bypasses the duplicate-class
     * check in showCard.
     */
    private Unit onFilterCardAction() {
        ViewAnimations loader = new ViewAnimations();
        FragmentActivity activity = requireActivity();
        loader.showFragmentAnimated(activity, 2131362577, HistoryFragment.Companion.newInstance(), "com.privalio.component.history.cards");
        return Unit.INSTANCE;
    }

    // True when the bike has a last location that was not recorded today
    private final boolean hasOldLastLocation() {
        Bike bike = this.bike;
        boolean result = false;
        if (bike != null) {
            Location lastLocation = bike.getLastLocation();
            if (lastLocation != null) {
                Date date = lastLocation.getDate();
                if (date != null && !DateUtils.isToday(date.getTime())) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Centres the camera at zoom 12 on the dealer, when the dealer has coordinates. If a
     * DealerInfoFragment is already on top, that card is popped instead of a new one being shown,
     * so a second tap closes the card rather than showing the newly tapped dealer.
     */
    private final void showDealer(Dealer dealer) {
        LatLong location = dealer.getLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLat(), location.getLon());
            MapboxMap map = getMapboxMap();
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0));
            }
        }
        if (requireActivity().getSupportFragmentManager().findFragmentById(2131362577) instanceof DealerInfoFragment) {
            requireActivity().getSupportFragmentManager().popBackStack();
        } else {
            showCard(DealerInfoFragment.CREATOR.newInstance(dealer, true, true, null),
                    "com.privalio.component.history.cards");
        }
    }

    /**
     * Passed as the range item's action; it shows the RANGE empty-filter card.
     */
    private Unit onRangeCardAction() {
        showEmptyFilter(MapLayerType.RANGE);
        return Unit.INSTANCE;
    }

    /**
     * Draws the last location and the layers first, then chooses at most one opening card. When a
     * dealer is to be highlighted, the DEALER filter is published. Otherwise the welcome pages are
     * shown if the preference flag is unset. Otherwise the history card is shown, but only when
     * the last location is not from an earlier day.
     */
    private final void setupMapContent() {
        showLastLocation();
        refreshLayers$default(this, false, false, 3, null);
        if (highlightDealer) {
            AlertFilterPresenter presenter = this.presenter;
            if (presenter != null) {
                // Mask 6 makes the second and third parameters take their defaults, so the 0 and
                // null passed here are ignored.
                AlertFilterPresenter.publishFilters$default(presenter, CollectionsKt.arrayListOf(new MapLayerType[]{MapLayerType.DEALER}), 0, null, 6, null);
            }
        } else if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("hasSeenLocationWelcomePages", false)) {
            showCard(WelcomePagesFragment.Companion.newInstance(), "com.privalio.component.history.cards");
        } else if (!hasOldLastLocation()) {
            showCard(HistoryFragment.Companion.newInstance(), "com.privalio.component.history.cards");
        }
    }

    /**
     * The dealer and geofence layers report Integer ids, while the route layer reports String ids.
     * The route layer also gets an update action that redraws the layers when its selection is
     * cleared.
     */
    private final void setupLayerListeners() {
        MapComponentOverlay dealerLayer = getLocationComponent();
        if (dealerLayer != null) {
            dealerLayer.setClickListener((Function1<Integer, Unit>) dealerId -> onDealerClicked(dealerId));
        }
        MapComponentOverlay geofenceLayer = getFeatureComponent();
        if (geofenceLayer != null) {
            geofenceLayer.setClickListener((Function1<Integer, Unit>) geofenceId -> onGeofenceClicked(geofenceId));
        }
        MapComponentOverlay locationLayer = getCompassComponent();
        if (locationLayer != null) {
            locationLayer.setClickListener((Function1<String, Unit>) locationId -> onLocationClicked(locationId));
        }
        MapComponentOverlay locationLayer1 = getCompassComponent();
        if (locationLayer1 != null) {
            locationLayer1.setUpdateAction(() -> onLocationSelectionCleared());
        }
    }

    /**
     * A click on the bike's own last location does nothing. Any other id clears both layers
     * without redrawing the last location. It then looks up the first stored location with that
     * id, selects it, and pans the camera to it over 400 ms. If no location matches, only the
     * clearing happens, and on today's date the last location is still selected on the route
     * layer.
     */
    private Unit onLocationClicked(String locationId) {
        Bike bike = this.bike;
        Location selected = null;
        Location lastLocation;
        String lastLocationId;
        if (bike != null && (lastLocation = bike.getLastLocation()) != null) {
            lastLocationId = lastLocation.getId();
        } else {
            lastLocationId = null;
        }
        if (!Intrinsics.areEqual(locationId, lastLocationId)) {
            refreshLayers(true, false);
            for (Location location : locations) {
                if (Intrinsics.areEqual(location.getId(), locationId)) {
                    selected = location;
                    break;
                }
            }
            if (selected != null) {
                LightComponent locationLayer = getLightComponent();
                if (locationLayer != null) {
                    locationLayer.select(selected);
                }
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(selected.getLat(), selected.getLon()));
                MapboxMap map = getMapboxMap();
                if (map != null) {
                    map.animateCamera(update, 400);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the bike, its last location or the layer is missing. refreshLayers and
     * clearMap call it to restore the marker after clearing.
     */
    @Override
    public void showLastLocation() {
        Bike bike = this.bike;
        if (bike != null) {
            Location lastLocation = bike.getLastLocation();
            if (lastLocation != null) {
                BikeLocationOverlay lastLocationLayer = getTrafficComponent();
                if (lastLocationLayer != null) {
                    lastLocationLayer.showItem(lastLocation);
                }
            }
        }
    }

    @Override
    public void showHistoryCard() {
        showCard(HistoryFragment.Companion.newInstance(), "com.privalio.component.history.cards");
    }

    /**
     * The list is stored before drawing so that later geofence clicks can be resolved against it.
     */
    @Override
    public void showGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
        FeatureComponent geofenceLayer = getFeatureComponent();
        if (geofenceLayer != null) {
            geofenceLayer.showItems(geofences, true);
        }
    }

    /**
     * The back-stack listener registered here is removed in onDestroy. The ClearAction resets
     * store state when the screen opens.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        AppStore.getStore().dispatch(new ClearAction());
    }

    @Override
    public void onRecenterClicked() {
        zoomToLayers();
    }

    /**
     * The FROM_TS argument turns into navigation item 3 for applyLevelStyle, and null otherwise.
     * HIGHLIGHT_DEALER defaults to false when there are no arguments or the key is absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        binding = FragmentMapBinding.inflate(inflater, group, false);
        Bundle arguments = getArguments();
        Integer navigationItem = arguments != null && arguments.getBoolean("FROM_TS") ? Integer.valueOf(3) : null;
        Bundle arguments1 = getArguments();
        highlightDealer = arguments1 != null && arguments1.getBoolean("HIGHLIGHT_DEALER", false);
        ViewDataBinding viewBinding = binding;
        if (viewBinding != null) {
            View root = viewBinding.getRoot();
            if (root != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), navigationItem);
            }
        }
        ViewDataBinding viewBinding1 = binding;
        return viewBinding1 != null ? viewBinding1.getRoot() : null;
    }

    /**
     * The radius is converted to metres before drawing, so 25 km becomes 25000. The circle is
     * centred on the bike's last location and is skipped when there is none.
     */
    @Override
    public void showRange(int rangeKm) {
        Bike bike = this.bike;
        if (bike != null) {
            Location lastLocation = bike.getLastLocation();
            if (lastLocation != null) {
                RangeOverlay rangeLayer = getGestureComponent();
                if (rangeLayer != null) {
                    rangeLayer.showItem(new RangeItem(lastLocation, rangeKm * 1000, () -> onRangeCardAction()));
                }
            }
        }
    }

    /**
     * The listener is removed while the activity is still reachable. The presenter is detached
     * after the base cleanup so that it sends no more calls into this view.
     */
    @Override
    public void onDestroy() {
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
        AlertFilterPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Each layer type maps to its own empty message, and the ROUTE message takes the bike's name,
     * or a blank one. The card's action opens the history card. Any other enum value throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public void showEmptyFilter(MapLayerType filter) {
        String message;
        switch (filter) {
            case ROUTE:
                {
                    String messageFormat = getString(2131952731);
                    Bike bike = this.bike;
                    String name;
                    if (bike == null || (name = bike.getName()) == null) {
                        name = "";
                    }
                    message = String.format(messageFormat, name);
                    break;
                }
            case DEALER:
                message = getString(2131952713);
                break;
            case RANGE:
                message = getString(2131952728);
                break;
            case GEOFENCE:
                message = getString(2131952717);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ButtonMessageFragment.Factory cardFactory = ButtonMessageFragment.Companion;
        String actionText = getString(2131952320);
        showCard(cardFactory.newInstance(message, actionText, () -> onFilterCardAction()), "com.privalio.component.history.cards");
    }

    /**
     * Content has to be drawn before listeners are attached, because the layers are cleared and
     * filled during setup.
     */
    @Override
    public void onComponentsReady() {
        setupMapContent();
        setupLayerListeners();
    }

    /**
     * The locations are stored before drawing, since onLocationClicked resolves ids against this
     * list.
     */
    @Override
    public void showRoute(List<Location> locations) {
        this.locations = locations;
        RideLineOverlay locationLayer = getCompassComponent();
        if (locationLayer != null) {
            locationLayer.showItems(locations, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("location.history");
    }

    /**
     * The date must be stored before the refresh, because refreshLayers$default reads selectedDate
     * to compute both flags.
     */
    @Override
    public void showDate(Date date) {
        selectedDate = date;
        refreshLayers$default(this, false, false, 3, null);
    }

    @Override
    public void showEmptyFilters() {
        showCard(OpenCardsFragment.Companion.newInstance(), "com.privalio.component.history.cards");
    }

    /**
     * The isAdded guard keeps requireActivity from throwing when the callback arrives while
     * detached. The map stays interactive with no card, or with an OpenCardsFragment or
     * ButtonMessageFragment on top; any other card locks it.
     */
    @Override
    public void onBackStackChanged() {
        if (isAdded()) {
            Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(2131362577);
            setMapInteractive(fragment instanceof OpenCardsFragment || fragment instanceof ButtonMessageFragment || fragment == null);
        }
    }

    /**
     * Does nothing when the fragment is not added. The duplicate check compares exact classes
     * across every fragment in the activity's manager, so a second card of the same class with
     * different content is dropped.
     */
    public final void showCard(Fragment fragment, String tag) {
        if (isAdded()) {
            List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
            // Skip when a card of the same type is already shown
            for (Fragment shown : fragments) {
                if (shown.isAdded() && shown.getClass().equals(fragment.getClass())) {
                    return;
                }
            }
            ViewAnimations loader = new ViewAnimations();
            FragmentActivity activity = requireActivity();
            loader.showFragmentAnimated(activity, 2131362577, fragment, tag);
        }
    }

    /**
     * With highlightDealer set, the view centres on the dealer whose id equals the bike's
     * dealerId, when one is stored. Otherwise, or with no match, it fits the camera to the route
     * layer's bounds.
     */
    @Override
    public void zoomToLayers() {
        if (highlightDealer) {
            Dealer match = null;
            for (Dealer dealer : dealers) {
                Bike bike = this.bike;
                if (bike == null) {
                    continue;
                }
                Integer dealerId = bike.getDealerId();
                if (dealerId != null && dealer.getId() == dealerId.intValue()) {
                    match = dealer;
                    break;
                }
            }
            if (match != null) {
                showDealer(match);
                return;
            }
        }
        fitComponentBounds(true, 80, 30.0, new ArrayList<>(CollectionsKt.listOf(new MapComponentOverlay<?, ?>[]{getLightComponent()})));
    }

    /**
     * The presenter is created and bound here, so it exists before onComponentsReady needs it. The
     * binding then becomes the view model and header model, and the map view is handed to the base
     * class.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        (presenter = new AlertFilterPresenter()).bindView(this);
        FragmentMapBinding viewBinding = binding;
        if (viewBinding != null) {
            viewBinding.setMapViewModel(this);
        }
        FragmentMapBinding viewBinding1 = binding;
        setMapView(viewBinding1 != null ? viewBinding1.mapView : null);
        FragmentMapBinding viewBinding2 = binding;
        if (viewBinding2 != null) {
            viewBinding2.headerInclude.setModel(this);
            ToggleRowBinding header = viewBinding2.headerInclude;
            Context context = getContext();
            header.setTitle(context != null ? context.getString(2131953108) : null);
            ToggleRowBinding header1 = viewBinding2.headerInclude;
            Context context1 = getContext();
            header1.setSubtitle(context1 != null ? context1.getString(2131952320) : null);
            viewBinding2.headerInclude.actionButton.setVisibility(View.VISIBLE);
        }
        attachMapTypeFragment(2131362861);
    }

    /**
     * Dealers are stored for click lookups and for the highlight match in zoomToLayers.
     */
    @Override
    public void showDealers(List<Dealer> dealers) {
        this.dealers = dealers;
        LocationComponent dealerLayer = getLocationComponent();
        if (dealerLayer != null) {
            dealerLayer.showItems(dealers, true);
        }
    }

    /**
     * The map is hidden for as long as loading is true.
     */
    @Override
    public void showLoading(boolean loading) {
        FragmentMapBinding viewBinding = binding;
        if (viewBinding != null) {
            viewBinding.setMapVisible(!loading);
        }
    }

    /**
     * Pops exactly one back-stack entry, which is the card on top.
     */
    @Override
    public void closeCard() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * After the base components are destroyed, the last location is drawn again so the marker
     * stays on an otherwise empty map.
     */
    @Override
    public void clearMap() {
        destroyComponents();
        showLastLocation();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 1 of the mask forces fromTs to false and bit 2 forces highlightDealer to false; for
         * example, mask 2 becomes newInstance(fromTs, false).
         */
        public static LocationHistoryFragment newInstance$default(Companion companion, boolean fromTs, boolean highlightDealer, int mask, Object marker) {
            return companion.newInstance((mask & 1) != 0 ? false : fromTs, (mask & 2) != 0 ? false : highlightDealer);
        }

        /**
         * Both flags go into the arguments bundle, which onCreateView reads back.
         */
        public final LocationHistoryFragment newInstance(boolean fromTs, boolean highlightDealer) {
            LocationHistoryFragment fragment = new LocationHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_TS", fromTs);
            bundle.putBoolean("HIGHLIGHT_DEALER", highlightDealer);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
