/*
 * Shows one ride on a map screen. The ride id and screen type come from the fragment arguments,
 * the view model loads the ride, and LiveData observers for the ride, the features value and the
 * location list feed the binding and the map overlay. While the fragment is stopped, those
 * observers only store what arrives and set pendingUpdate, and onStart replays it by redrawing the
 * locations and rebinding the ride. Map drawing goes through refreshLocations, which runs when the
 * base map reports its components ready and again when locations arrive for a ride longer than 100
 * with a loaded style. The edit action opens the summary screen for the ride's owner and shows a
 * notice card to anyone else, while refresh may open the warning screen.
 */
package app.ride.details;

import app.api.RideRepository2;

import app.databinding.MapScreenBinding;
import app.databinding.ToggleRowBinding;

import app.base.BaseMapFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.geofence.LightComponent;
import app.geofence.MapComponentOverlay;
import app.geofence.RideLineOverlay;

import app.common.utils.BitFlags;
import app.common.utils.GeoBounds;
import app.common.utils.UiUtils;

import kotlin.collections.CollectionsKt;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import animation.ViewAnimations;

import app.tracking.LocationTracker;

import app.location.AddressGeocoder;

import app.level.LevelLayoutHelper;

import app.ride.callbacks.RefreshCallback;
import app.ride.callbacks.TitleCallback;

import actions.ActionCallbacks;

import app.base2.LoadingView;

import app.rides.DashboardScreen;

import app.ride.ui.RideSummaryFragment;
import app.ride.ui.RideWarningFragment;

import app.bike.ride.RideDetailsViewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.Location;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.User;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public final class RideDetailsFragment extends BaseMapFragment<Object> implements RefreshCallback, TitleCallback, LoadingView, ActionCallbacks {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Null until onCreateView inflates it; the methods that touch the layout check it first.
     */
    private MapScreenBinding binding;
    /**
     * False until a features value arrives; onEditClicked uses it to pick the notice shown to
     * non-owners.
     */
    private boolean connected;
    private DashboardScreen fragmentType;
    /**
     * Latest location list; starts empty, and updateMapContent falls back to the device's last fix
     * while it is empty.
     */
    private ArrayList<Location> locations;
    /**
     * True outside the onStart to onStop span; observers check it to decide between applying a
     * value and only storing it.
     */
    private boolean paused;
    /**
     * Set when a value arrives while paused; onStart clears it and replays the stored ride and
     * locations.
     */
    private boolean pendingUpdate;
    private Ride ride;
    /**
     * Nothing is created until getViewModel first reads this Lazy.
     */
    private final Lazy viewModel;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor taking an unused marker; FACTORY is built through it with null, and
         * it only forwards to the private one.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the ride id under DETAILS_RIDE_ID and the screen type's toString under
         * FRAGMENT_TYPE; onViewCreated parses the type back with DashboardScreen.valueOf, so the
         * stored text must match a constant name or that parse throws.
         */
        public final RideDetailsFragment newInstance(int rideId, DashboardScreen fragmentType) {
            Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
            RideDetailsFragment fragment = new RideDetailsFragment();
            Bundle args = new Bundle();
            args.putInt("DETAILS_RIDE_ID", rideId);
            args.putString("FRAGMENT_TYPE", fragmentType.toString());
            fragment.setArguments(args);
            return fragment;
        }
    }

    public RideDetailsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model lives in this fragment's own ViewModelStore: FragmentProvider returns
        // this fragment, ViewModelStoreProvider asks it for its store, and the default creation
        // extras come from the fragment.
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        this.viewModel = lazy;
        this.locations = new ArrayList<>();
        // Starts paused, so observer callbacks that come before onStart only store their values.
        this.paused = true;
    }

    /**
     * Redraw path shared by onComponentsReady and showLocations: gestures are re-enabled,
     * updateMapContent rebuilds the overlay and fits the camera, then the tap listener that
     * focuses a location by id is installed again.
     */
    private final void refreshLocations() {
        setGesturesEnabled(true);
        updateMapContent();
        MapComponentOverlay compassComponent = getCompassComponent();
        if (compassComponent != null) {
            // Skipped when there is no overlay, so taps do nothing until a later call finds one.
            compassComponent.setClickListener((Function1<String, Unit>) id -> focusLocationById$lambda$12(this, id));
        }
    }

    // Highlights the tapped location and moves the camera to it.
    private static final Unit focusLocationById$lambda$12(RideDetailsFragment rideDetailsFragment, String str) {
        Collection<Location> allLocations = rideDetailsFragment.locations;
        // Linear scan over the stored list; null ids never match, and when several locations share
        // the tapped id only the first is used.
        ArrayList<Location> matches = new ArrayList<>();
        for (Location candidate : allLocations) {
            String id = candidate.getId();
            if (id != null && id.equals(str)) {
                matches.add(candidate);
            }
        }
        // getOrNull gives null when nothing matched, leaving both selection and camera unchanged.
        Location match = (Location) CollectionsKt.getOrNull(matches, 0);
        if (match != null) {
            LightComponent lightComponent = rideDetailsFragment.getLightComponent();
            if (lightComponent != null) {
                lightComponent.select(match);
            }
            CameraUpdate cu = CameraUpdateFactory.newLatLng(new LatLng(match.getLat(), match.getLon()));
            MapboxMap mapboxMap = rideDetailsFragment.getMapboxMap();
            if (mapboxMap != null) {
                // Animates over 400 ms; with no map yet the selection still changes but the camera
                // stays put.
                mapboxMap.animateCamera(cu, 400);
            }
        }
        return Unit.INSTANCE;
    }

    // Short rides without reported errors get a plain message, all others an underlined explanation.
    private final void updateErrorText() {
        // Returns quietly until both a ride and the binding exist, so it only has an effect once
        // both are set.
        Ride ride = this.ride;
        if (ride == null) {
            return;
        }
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding == null) {
            return;
        }
        boolean isShortRide;
        // Short means a distance below 100; exactly 100 counts as not short.
        if (ride.getDistanceTraveled() < 100.0d) {
            isShortRide = true;
        } else {
            isShortRide = false;
        }
        TextView textView = mapScreenBinding.footerIncluded.textTitle;
        Integer errorMask = ride.getErrorMask();
        // activeBits runs only for a non-null mask; a null mask leaves activeErrors null, which
        // the branches below treat as no errors for short rides and send to the final fallback for
        // longer ones.
        ArrayList<Integer> activeErrors = errorMask != null ? BitFlags.activeBits(errorMask) : null;
        CharSequence text;
        // Branches are checked in order, so bit 3 wins over 1 and 1 over 2; for example a short
        // ride whose activeErrors is [1, 3] gets string 2131953203, while the same mask on a ride
        // of 5000 gets 2131953200.
        if (isShortRide && (errorMask == null || (activeErrors != null && activeErrors.isEmpty()))) {
            text = getString(2131953205);
        } else if (isShortRide && activeErrors != null && activeErrors.contains(3)) {
            String string = getString(2131953203);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            text = underlineText(string);
        } else if (isShortRide && activeErrors != null && activeErrors.contains(1)) {
            String string2 = getString(2131953202);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            text = underlineText(string2);
        } else if (isShortRide && activeErrors != null && activeErrors.contains(2)) {
            String string3 = getString(2131953201);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            text = underlineText(string3);
        } else if (activeErrors != null && activeErrors.contains(3)) {
            String string4 = getString(2131953200);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            text = underlineText(string4);
        } else if (activeErrors != null && activeErrors.contains(1)) {
            String string5 = getString(2131953208);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            text = underlineText(string5);
        } else if (activeErrors != null && activeErrors.contains(2)) {
            String string6 = getString(2131953207);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            text = underlineText(string6);
        } else {
            String string7 = getString(2131953200);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            text = underlineText(string7);
        }
        textView.setText(text);
    }

    private final void fitCameraToBounds() {
        // Prefers the bounds of what the overlay currently shows, padded by 48 pixels on each
        // side.
        RideLineOverlay compassComponent = getCompassComponent();
        LatLngBounds rideBounds = compassComponent != null ? compassComponent.getBounds2() : null;
        LatLngBounds netherlandBounds = GeoBounds.INSTANCE.netherlandsBounds();
        // When ride bounds exist but the map is not ready, it returns without trying the fallback,
        // so no camera move happens at all.
        if (rideBounds != null) {
            MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(rideBounds, 48));
                return;
            }
            return;
        }
        // Without overlay bounds, the camera frames the fixed region from GeoBounds instead.
        MapboxMap mapboxMap2 = getMapboxMap();
        if (mapboxMap2 != null) {
            mapboxMap2.moveCamera(CameraUpdateFactory.newLatLngBounds(netherlandBounds, 48));
        }
    }

    // Only the owner of the ride may edit it, so the button is dimmed for everyone else.
    private final void updateEditButtonAlpha() {
        MapScreenBinding it = this.binding;
        if (it != null) {
            // Ids are compared boxed, so a missing user or ride gives null; areEqual(null, null)
            // is true, so with neither a user nor a ride the button stays fully opaque.
            User user = getViewModel().getUser();
            Integer num = null;
            Integer idCurrent = user != null ? Integer.valueOf(user.getId()) : null;
            Ride ride = this.ride;
            if (ride != null) {
                num = Integer.valueOf(ride.getUserId());
            }
            if (Intrinsics.areEqual(idCurrent, num)) {
                it.toolbarLayout.actionButton.setAlpha(1.0f);
            } else {
                it.toolbarLayout.actionButton.setAlpha(0.4f);
            }
        }
    }

    private final void updateMapContent() {
        // Clearing first keeps items from an earlier list off the map.
        MapComponentOverlay compassComponent = getCompassComponent();
        if (compassComponent != null) {
            compassComponent.clear();
        }
        // With no ride locations the device's last known fix is shown as a single item; if the
        // tracker has none, the overlay stays empty and fitCameraToBounds decides the framing.
        if (this.locations.isEmpty()) {
            android.location.Location it = LocationTracker.instance.getLastLocation();
            Location it2 = null;
            if (it != null) {
                // Only latitude and longitude come from the fix; the other fields take their
                // constructor defaults.
                it2 = new Location(null, it.getLatitude(), it.getLongitude(), null, 0, 0, false, 121, (DefaultConstructorMarker) null);
            }
            Location it3 = it2;
            if (it3 != null) {
                RideLineOverlay compassComponent2 = getCompassComponent();
                if (compassComponent2 != null) {
                    compassComponent2.showItem(it3);
                }
            }
        } else {
            RideLineOverlay compassComponent3 = getCompassComponent();
            if (compassComponent3 != null) {
                compassComponent3.showItems(this.locations, false);
            }
        }
        // Runs after the items are placed, so the framing uses the new content.
        fitCameraToBounds();
    }

    /**
     * Observers are tied to the view lifecycle owner, so LiveData drops them when the view is
     * destroyed and a new view registers fresh ones; this needs a created view, which
     * onViewCreated provides.
     */
    private final void observeViewModel() {
        LiveData<Ride> ride = getViewModel().getRide();
        LifecycleOwner owner = getViewLifecycleOwner();
        ride.observe(owner, new FunctionObserver((Function1<Ride, Unit>) value -> observeViewModel$lambda$2(this, value)));
        LiveData<ZalriVel> features = getViewModel().getFeatures();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        features.observe(owner2, new FunctionObserver((Function1<ZalriVel, Unit>) value -> observeViewModel$lambda$3(this, value)));
        observeLocations();
    }

    // While paused the latest ride is only stored and applied once the fragment runs again.
    private static final Unit observeViewModel$lambda$2(RideDetailsFragment rideDetailsFragment, Ride ride) {
        // Stores the value even when it is null, so a null ride delivered while paused replaces
        // the old one; while running, null is ignored.
        if (rideDetailsFragment.paused) {
            rideDetailsFragment.pendingUpdate = true;
            rideDetailsFragment.ride = ride;
        } else {
            if (ride == null) {
                return Unit.INSTANCE;
            }
            rideDetailsFragment.ride = ride;
            // bindRide reads this.ride, so the field is set before the call.
            rideDetailsFragment.bindRide();
            rideDetailsFragment.updateEditButtonAlpha();
        }
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$3(RideDetailsFragment rideDetailsFragment, ZalriVel zalriVel) {
        if (zalriVel != null) {
            // Only an explicit TRUE from getNonConnected clears the flag; null counts as
            // connected, and a null value keeps the previous flag.
            rideDetailsFragment.connected = !Intrinsics.areEqual(zalriVel.getNonConnected(), Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    private final void observeLocations() {
        LiveData<ArrayList<Location>> locationList = getViewModel().getLocations();
        LifecycleOwner owner = getViewLifecycleOwner();
        locationList.observe(owner, new FunctionObserver((Function1<ArrayList<Location>, Unit>) value -> observeLocations$lambda$5(this, value)));
    }

    private static final Unit observeLocations$lambda$5(RideDetailsFragment rideDetailsFragment, ArrayList arrayList) {
        // Same pause rule as the ride observer: the list, null included, is parked in locations
        // for onStart to replay.
        if (rideDetailsFragment.paused) {
            rideDetailsFragment.pendingUpdate = true;
            rideDetailsFragment.locations = arrayList;
            return Unit.INSTANCE;
        }
        if (arrayList == null) {
            return Unit.INSTANCE;
        }
        // While running, showLocations both starts the address lookup and stores the list.
        rideDetailsFragment.showLocations(arrayList);
        return Unit.INSTANCE;
    }

    /**
     * The first call creates the view model; later calls return the same instance.
     */
    private final RideDetailsViewModel getViewModel() {
        return (RideDetailsViewModel) this.viewModel.getValue();
    }

    private final void showLocations(ArrayList<Location> locations) {
        // requireContext throws when the fragment is not attached.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        AddressGeocoder geocoder = new AddressGeocoder(context);
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding != null) {
            // Shows placeholder text until the geocoded address arrives through the observer
            // below.
            mapScreenBinding.setAddress(getString(2131953405));
        }
        LiveData<String> address = getViewModel().getAddress();
        LifecycleOwner owner = getViewLifecycleOwner();
        // A new observer is added on every call, each writing the latest address into the binding.
        address.observe(owner, new FunctionObserver((Function1<String, Unit>) value -> showLocations$lambda$9(this, value)));
        // Geocodes the first ride location, or the device's last fix when the list is empty; with
        // neither, no lookup starts and the placeholder stays.
        if (locations.isEmpty()) {
            android.location.Location it = LocationTracker.instance.getLastLocation();
            if (it != null) {
                getViewModel().reverseGeocode(geocoder, it.getLatitude(), it.getLongitude());
            }
        } else {
            getViewModel().reverseGeocode(geocoder, CollectionsKt.first(locations).getLat(), CollectionsKt.first(locations).getLon());
        }
        // Stored before the redraw check so refreshLocations draws this list.
        this.locations = locations;
        Ride ride = this.ride;
        // Redraws only rides longer than 100 with a loaded style; a ride of exactly 100 is not
        // short elsewhere but is still skipped here.
        if (ride != null && isStyleLoaded() && ride.getDistanceTraveled() > 100.0d) {
            refreshLocations();
        }
    }

    private static final Unit showLocations$lambda$9(RideDetailsFragment rideDetailsFragment, String it) {
        MapScreenBinding mapScreenBinding = rideDetailsFragment.binding;
        if (mapScreenBinding != null) {
            mapScreenBinding.setAddress(it);
        }
        return Unit.INSTANCE;
    }

    private final void bindRide() {
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding == null) {
            return;
        }
        Ride ride = this.ride;
        if (ride == null) {
            return;
        }
        String rideName;
        // Unnamed rides get a name built by RideRepository2 and passed through
        // resolveNotificationText with the context.
        if (ride.getName() == null) {
            String generatedRideName = new RideRepository2().buildRideName(ride);
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            rideName = uiUtils.resolveNotificationText(generatedRideName, context);
        } else {
            rideName = ride.getName();
        }
        mapScreenBinding.setRideName(rideName);
        // Same below-100 rule as updateErrorText.
        mapScreenBinding.setShortRide(ride.getDistanceTraveled() < 100.0d);
        // Longer rides show the error line only when the mask has active bits; short rides always
        // show it, with updateErrorText choosing the wording.
        if (!mapScreenBinding.getShortRide()) {
            Integer errorMask = ride.getErrorMask();
            if (errorMask != null) {
                Collection<Integer> activeErrors = BitFlags.activeBits(errorMask);
                if (activeErrors != null && !activeErrors.isEmpty()) {
                    mapScreenBinding.setShowError(true);
                    updateErrorText();
                }
            }
        } else {
            mapScreenBinding.setShowError(true);
            updateErrorText();
        }
        Date startDate = ride.getStartDate();
        if (startDate != null) {
            UiUtils uiUtils2 = UiUtils.INSTANCE;
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            String prefix = uiUtils2.formatDate(context2, 2131952176, startDate);
            Date endDate = ride.getEndDate();
            String suffix = null;
            if (endDate != null) {
                Context context3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                suffix = uiUtils2.formatDate(context3, 2131953403, endDate);
            }
            // Start and end are joined with a hyphen; with no end date only the start text
            // appears.
            mapScreenBinding.subtitleView.setText(suffix != null ? prefix + "-" + suffix : prefix);
        }
        // Joda's DateTime treats a null date as now, so a ride with no end date gets a duration up
        // to the present.
        Seconds duration = Seconds.secondsBetween(new DateTime((Object) ride.getStartDate()), new DateTime((Object) ride.getEndDate()));
        UiUtils uiUtils4 = UiUtils.INSTANCE;
        // Seconds are multiplied by 1000 before formatDuration; 90 seconds becomes 90000.
        mapScreenBinding.setDuration(uiUtils4.formatDuration(duration.getSeconds() * 1000));
        mapScreenBinding.setAverageSpeed(String.valueOf(ride.getAverageSpeed()));
        // Distance is divided by 1000 before roundToHundredth; 12345 becomes 12.345 before
        // rounding.
        mapScreenBinding.setDistance(String.valueOf(uiUtils4.roundToHundredth(ride.getDistanceTraveled() / 1000.0d)));
        mapScreenBinding.setInfoText(null);
    }

    // Appends the explanation text and underlines it.
    private final SpannableString underlineText(String string) {
        String explain = getString(2131953199);
        Intrinsics.checkNotNullExpressionValue(explain, "getString(...)");
        // A single space separates the two parts, which is why the span offsets below add 1.
        SpannableString spannableString = new SpannableString(string + " " + explain);
        // The span starts after the space, so only the explanation is underlined. For "Abc" and
        // "More", it covers 4 to 8.
        spannableString.setSpan(new UnderlineSpan(), string.length() + 1, string.length() + explain.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onEditClicked() {
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding != null) {
            User user = getViewModel().getUser();
            Integer idCurrent = user != null ? Integer.valueOf(user.getId()) : null;
            Ride currentRide = this.ride;
            // Same ownership test as updateEditButtonAlpha; a missing user and a missing ride
            // still count as a match.
            if (!Intrinsics.areEqual(idCurrent, currentRide != null ? Integer.valueOf(currentRide.getUserId()) : null)) {
                // Non-owners get a notice chosen by connected, which the features observer keeps,
                // animated into the header card.
                mapScreenBinding.setNotice(this.connected ? getString(2131952255) : getString(2131952256));
                new ViewAnimations().showViewAnimated(requireContext(), mapScreenBinding.header.card);
                return;
            }
            // Owners are tracked, then the summary screen for this ride opens in appContainer, but
            // only once fragmentType and ride are both known.
            Analytics.track(TrackingEvent.EDITING_RIDE);
            DashboardScreen type = this.fragmentType;
            if (type != null) {
                Ride rideToEdit = this.ride;
                if (rideToEdit != null) {
                    LevelLayoutHelper.Companion companion = LevelLayoutHelper.Companion;
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    LevelLayoutHelper.Companion.showLevel(activity, RideSummaryFragment.Companion.newInstance(rideToEdit.getId(), type, false), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, app.R.id.appContainer);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        Ride ride = this.ride;
        if (ride != null) {
            // Short rides only open the warning screen when they carry errors.
            if (ride.getDistanceTraveled() < 100.0d) {
                Integer errorMask = ride.getErrorMask();
                if (errorMask != null) {
                    ArrayList<Integer> activeErrors = BitFlags.activeBits(errorMask);
                    if (activeErrors != null && activeErrors.isEmpty()) {
                        return;
                    }
                }
                // Covers the null mask, which the block above skips.
                if (ride.getErrorMask() == null) {
                    return;
                }
            }
            // Rides of 100 or more always reach this point; when getActivity is null because the
            // fragment is detached, nothing opens.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LevelLayoutHelper.Companion.showLevel(activity, RideWarningFragment.FACTORY.newInstance(false, ride.getId()), "com.privalio.component.phoneasgps.fragment.RideWarningFragment", null, app.R.id.appContainer);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the root is returned for the fragment to attach.
        this.binding = MapScreenBinding.inflate(inflater, container, false);
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding != null) {
            View v = mapScreenBinding.getRoot();
            if (v != null) {
                // The level style is applied to the root before it is returned.
                LevelLayoutHelper.Companion.applyLevelStyle(v, requireActivity(), null);
            }
        }
        MapScreenBinding mapScreenBinding2 = this.binding;
        return mapScreenBinding2 != null ? mapScreenBinding2.getRoot() : null;
    }

    @Override
    public void onComponentsReady() {
        // Called when the base map's components are ready; draws whatever locations are stored so
        // far.
        refreshLocations();
    }

    @Override
    public void onCountChanged(int count) {
        // Passes count where onViewCreated passes the ride id, with the flag set instead of
        // cleared.
        getViewModel().loadRide(count, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        RideDetailsViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Bundle.getInt yields 0 for a missing key, so only a missing bundle sends null.
        viewModel.trackRideAge(arguments != null ? Integer.valueOf(arguments.getInt("DETAILS_RIDE_ID")) : null);
    }

    @Override
    public void showLoading() {
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding != null) {
            // Loading hides the header card; hideLoading leaves it as it is.
            new ViewAnimations().hideViewAnimated(requireContext(), mapScreenBinding.header.card);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void popBackStack() {
        // requireActivity throws when the fragment is detached.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before the replay so the replayed calls run as for a started fragment.
        this.paused = false;
        // Replays locations first, with this.ride already stored so showLocations can judge the
        // redraw, then the ride and the edit button.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            showLocations(this.locations);
            bindRide();
            updateEditButtonAlpha();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, observers only park values until the next onStart.
        this.paused = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DashboardScreen dashboardScreen;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("DETAILS_RIDE_ID")) : null;
        Bundle arguments2 = getArguments();
        // A missing bundle gives a null id and a null type; onEditClicked then cannot open the
        // summary screen.
        String string = arguments2 != null ? arguments2.getString("FRAGMENT_TYPE") : null;
        if (string != null) {
            // valueOf throws IllegalArgumentException for text that names no constant.
            dashboardScreen = DashboardScreen.valueOf(string);
        } else {
            dashboardScreen = null;
        }
        this.fragmentType = dashboardScreen;
        // Loading starts before the observers are attached; LiveData hands its latest value to
        // observers that register later.
        getViewModel().loadRide(valueOf, false);
        MapScreenBinding mapScreenBinding = this.binding;
        if (mapScreenBinding != null) {
            MapScreenBinding mapScreenBinding2 = mapScreenBinding;
            mapScreenBinding2.setHandler(this);
            mapScreenBinding2.header.setButtonState(this);
            RideSummaryFragment.Companion.setRideListener(this);
            setMapView(mapScreenBinding2.mapView);
            mapScreenBinding2.setShortRide(false);
            ToggleRowBinding toggleRowBinding = mapScreenBinding2.toolbarLayout;
            toggleRowBinding.setModel(this);
            // The toolbar starts with an empty subtitle and a title from string 2131952251, or
            // null when no context is attached.
            toggleRowBinding.setSubtitle("");
            Context it = getContext();
            String string2 = it != null ? it.getString(2131952251) : null;
            toggleRowBinding.setTitle(string2);
        }
        // Observers come last, after the binding has its handler and the map view is set.
        observeViewModel();
    }

    @Override
    public void onTitleChanged(String newName) {
        MapScreenBinding mapScreenBinding;
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Changes only the displayed name; this.ride keeps its old name, so a later bindRide sets
        // the text back from it.
        if (this.binding != null && (mapScreenBinding = this.binding) != null) {
            mapScreenBinding.setRideName(newName);
        }
    }
}
