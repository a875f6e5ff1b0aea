/*
 * Lets the user create a new geofence or edit an existing one on a map. The map position under
 * fixed on-screen views gives the centre and radius. Arguments set the mode: with a geofence id, a
 * GeofenceDetailPresenter fetches and edits that geofence. Without one, a new geofence is created:
 * the fragment asks for location permission and places a starting geofence at the device location
 * or at the given visible region. Touch and camera events turn the ground distance between two
 * fixed screen points into a radius, clamp it between minRadius and maxRadius, and refresh the
 * label and warning. Saving sends the name, centre and clamped radius to the presenter, and
 * selection and cancel results go to the listener set through Factory.
 */
package app.geofence.ui;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;
import com.privalio.R;
import app.base.BaseMapFragment;
import app.common.utils.LastLocationController;
import app.common.utils.UiUtils;
import app.databinding.ActionsBinding;
import app.databinding.MapCardBinding;
import app.databinding.ToggleRowBinding;
import app.geofence2.GeofenceDetailPresenter;
import app.base2.LoadingView;
import animation.ViewAnimations;
import app.level.LevelLayoutHelper;
import app.geofence.FeatureComponent;
import logging.Logger;

import actions.ActionCallbacks;

import model.CounterModel;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.services.lastlocation.LastLocationListener;
import com.privalio.services.lastlocation.LastLocationService;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     Fragment for creating or editing a geofence.
 * </pre>
 */
public final class GeofenceEditFragment extends BaseMapFragment<Object> implements CounterModel,
        LoadingView, LastLocationListener, ActionCallbacks {

    /**
     * The shared factory. Its constructor is private, so new instances come only through this
     * field.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Set in onCreateView. Every use checks for null, so UI updates do nothing before the view
     * exists.
     */
    private MapCardBinding binding;
    /**
     * Chosen in onCreate from whether arguments exist. It decides the branches in
     * onComponentsReady, onSaveClicked and onLocationChanged.
     */
    private EditMode mode;

    /**
     * Screen points set after layout in observeMapLayout. getRadiusMeters projects both onto the
     * map and returns the distance between them. Before the first layout pass they are null and
     * the radius is 0.
     */
    private PointF startPoint;
    private PointF endPoint;

    /**
     * False until the first touch on the map view. Until then updateRadiusWarning does nothing, so
     * camera moves made by code leave the label and warning alone.
     */
    private boolean mapTouched;

    /**
     * Receives the id from onSelectionChanged, or null from onCancelClicked.
     */
    private Function1<? super Integer, Unit> resultListener;
    /**
     * When set, onLocationChanged uses the centre of this region instead of the reported device
     * location.
     */
    private VisibleRegion visibleRegion;
    /**
     * The zoom passed to the delayed camera move. It may be null.
     */
    private Double currentZoom;

    private GeofenceDetailPresenter geofenceController;
    /**
     * Set in observeMapLayout to twice the vertical offset of dividerView below shadowView, and
     * passed as the id argument of addGeofence. While it is null, applyGeofence draws nothing and
     * onLocationChanged uses 0.
     */
    private Integer selectedId;

    /**
     * Limits in meters for isTooSmall and isTooLarge. A radius of exactly 150 or 5000 counts as
     * inside the range.
     */
    private int minRadius = 150;
    private int maxRadius = 5000; // maximum radius in meters

    /**
     * The last radius in meters that updateRadiusLabel computed after clamping. onSaveClicked
     * sends this value, not a fresh measurement.
     */
    private int geofenceRadius = 150;

    /**
     * Runs the delayed camera move from onLocationChanged. onDestroyView empties its queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. It is launched from onViewCreated.
     */
    private final ActivityResultLauncher<String> locationPermissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    result -> onPermissionResult(this, result)
            );

    /**
     * Reads element only when the delayed post runs, so it sees whatever onLocationChanged stored
     * last. currentZoom may still be null at that point.
     */
    private static final void moveToDesiredLocation(Ref.ObjectRef desiredLocation, GeofenceEditFragment self) {
        UiUtils.INSTANCE.moveCameraTo((Location) desiredLocation.element, self.getMapboxMap(), self.currentZoom);
    }

    /**
     * Registered as the camera-move listener in onComponentsReady, so the warning and label
     * refresh on every move while the camera is in motion.
     */
    private static final void onMapIdle(GeofenceEditFragment self) {
        self.updateRadiusWarning();
    }

    /**
     * Acts on the first touch only. It sets mapTouched and then removes itself, so later touches
     * reach the map view with no listener. It returns the click result, or false for a null view.
     */
    private static final boolean onMapTouch(GeofenceEditFragment self, View view, MotionEvent event) {
        self.mapTouched = true;
        View mapView = self.getMapView();
        if (mapView != null) {
            mapView.setOnTouchListener(null);
        }
        return view != null && view.performClick();
    }

    /**
     * Registered as the camera-idle listener, which gives one more refresh once movement stops.
     */
    private static final void onCameraMove(GeofenceEditFragment self) {
        self.updateRadiusWarning();
    }

    /**
     * When permission is granted, starts the last-location service with this fragment as its
     * listener, which leads to onLocationChanged. When it is denied, nothing happens here.
     */
    private static final void onPermissionResult(GeofenceEditFragment self, Boolean result) {
        if (result) {
            LastLocationController controller = LastLocationController.INSTANCE;
            Context context = self.requireContext();
            controller.startLastLocationService(context, self);
        }
    }

    /**
     * Shows a geofence by setting the title, recomputing the radius label from the geofence's
     * radius and drawing it through the feature component.
     */
    private final void applyGeofence(Geofence geofence) {
        MapCardBinding mapCardBinding = binding;
        if (mapCardBinding != null) {
            mapCardBinding.setTitle(geofence.getName());
        }

        updateRadiusLabel(geofence.getRadius());

        // Drawing needs the id measured in observeMapLayout. Before the first layout pass the
        // geofence is not added to the map.
        Number selectedId = this.selectedId;
        if (selectedId != null) {
            int id = selectedId.intValue();
            FeatureComponent featureComponent = getFeatureComponent();
            if (featureComponent != null) {
                FragmentActivity activity = requireActivity();
                featureComponent.addGeofence(activity, geofence, id, false);
            }
        }
    }

    /**
     * Clamps the radius, stores it in geofenceRadius and writes the formatted diameter to
     * titleView, switching to the kilometre suffix at a diameter of 1000. Radius 80 gives diameter
     * 300, geofenceRadius 150 and the smallest-radius text. Radius 400 gives 800 with the meter
     * suffix. Radius 700 gives 1.4 in kilometres. Radius 6000 gives 10.0, geofenceRadius 5000 and
     * the largest-radius text.
     */
    private final void updateRadiusLabel(double radius) {
        double diameter = radius * 2;
        int divider = 1;
        int subtitleRes;

        if (isTooSmall(radius)) {
            diameter = minRadius * 2;
            subtitleRes = R.string.label_smallest_radius_suffix;
        } else if (isTooLarge(radius)) {
            diameter = maxRadius * 2;
            divider = 1000;
            subtitleRes = R.string.label_largest_radius_suffix;
        } else if (diameter >= 1000.0) {
            divider = 1000;
            subtitleRes = R.string.label_square_kilometer_suffix;
        } else {
            subtitleRes = R.string.label_square_meter_suffix;
        }

        // Halving the clamped diameter gives back the radius. roundToInt turns, for example, 412.6
        // into 413.
        geofenceRadius = MathKt.roundToInt(diameter / 2);
        double displayValue = diameter / divider;

        MapCardBinding mapCardBinding = binding;
        if (mapCardBinding != null) {
            TextView titleView = mapCardBinding.titleView;
            if (titleView != null) {
                String pattern = getString(subtitleRes);
                String format = String.format(pattern, Arrays.copyOf(new Object[]{displayValue}, 1));
                titleView.setText(format);
            }
        }
    }

    /**
     * Reverse-geocodes one result and takes the first non-empty value of thoroughfare, locality,
     * admin area and country name, then falls back to the default name string. The chosen name is
     * also written into searchInput. A null position, an IOException or an empty result all lead
     * to the default name.
     */
    private final String resolveAddressName(LatLng latLng) {
        Geocoder geCoder = new Geocoder(requireContext());
        List<Address> addresses;
        Address orNull;
        CharSequence thoroughfare;
        addresses = new ArrayList();

        if (latLng != null) {
            try {
                addresses = geCoder.getFromLocation(latLng.getLatitude(), latLng.getLongitude(), 1);
            } catch (IOException error) {
                // Only an IOException with exactly this message is logged. Any other is dropped,
                // leaving the empty list.
                if (java.util.Objects.equals(error.getMessage(), "grpc failed")) {
                    Logger.INSTANCE.error(error);
                }
            }
        }

        List<Address> list = addresses;
        String name;
        if (list != null) {
            // getOrNull returns null for an empty list instead of throwing.
            orNull = CollectionsKt.getOrNull(list, 0);
        } else {
            orNull = null;
        }

        // The thoroughfare is used whenever it is non-empty. The fallback chain below runs only
        // when it is missing or empty.
        if (orNull == null || (thoroughfare = orNull.getThoroughfare()) == null || thoroughfare.length() <= 0) {
            if (orNull != null && (thoroughfare = orNull.getLocality()) != null && thoroughfare.length() > 0) {
                name = orNull.getLocality();
            } else if (orNull != null && (thoroughfare = orNull.getAdminArea()) != null && thoroughfare.length() > 0) {
                name = orNull.getAdminArea();
            } else if (orNull != null && (thoroughfare = orNull.getCountryName()) != null && thoroughfare.length() > 0) {
                name = orNull.getCountryName();
            } else {
                name = getString(R.string.label_default_geofence_name);
            }
        } else {
            name = orNull.getThoroughfare();
        }

        MapCardBinding mapCardBinding = binding;
        if (mapCardBinding != null) {
            TextView searchInput = mapCardBinding.searchInput;
            if (searchInput != null) {
                searchInput.setText(name);
            }
        }

        return name;
    }

    /**
     * Does nothing until the map has been touched. It shows the too-large or too-small text, or
     * clears the subtitle when the radius is in range, then refreshes the label from the measured
     * radius.
     */
    private final void updateRadiusWarning() {
        if (mapTouched) {
            MapCardBinding mapCardBinding = binding;
            if (mapCardBinding != null) {
                // A measured radius of 6200 shows the too-large text, 90 the too-small text, and
                // 800 clears the subtitle.
                mapCardBinding.setSubtitle(isTooLarge(getRadiusMeters()) ? getString(R.string.label_area_too_large)
                        : (isTooSmall(getRadiusMeters()) ? getString(R.string.label_area_too_small) : null));
            }

            updateRadiusLabel(getRadiusMeters());
        }
    }

    /**
     * Static accessors used by the anonymous layout listener in observeMapLayout to reach this
     * fragment's fields.
     */
    public static final MapCardBinding getBinding(GeofenceEditFragment geofenceEditFragment) {
        return geofenceEditFragment.binding;
    }

    public static final void setSelectedId(GeofenceEditFragment geofenceEditFragment, Integer num) {
        geofenceEditFragment.selectedId = num;
    }

    public static final void setStartPoint(GeofenceEditFragment geofenceEditFragment, PointF pointF) {
        geofenceEditFragment.startPoint = pointF;
    }

    public static final void setEndPoint(GeofenceEditFragment geofenceEditFragment, PointF pointF) {
        geofenceEditFragment.endPoint = pointF;
    }

    /**
     * Used when no location permission is granted. It draws a geofence with radius 150 at a fixed
     * centre, using id 0.
     */
    private final void addDefaultGeofence() {
        FeatureComponent featureComponent = getFeatureComponent();
        if (featureComponent != null) {
            FragmentActivity activity = requireActivity();

            Geofence geofence = new Geofence(0, 0, null, null, 0, null, null, 127, null);
            geofence.setRadius(150);
            geofence.setCenter(new LatLong(52.379189d, 4.899431d));
            featureComponent.addGeofence(activity, geofence, 0, false);
        }
    }

    /**
     * Projects the screen position of shadowView into map coordinates. The y value is made
     * relative to the map view by subtracting the map view's screen y, so 900 − 200 gives 700; x
     * is used unchanged. Returns null if the map, the projection or the projected point is
     * missing.
     */
    private final LatLng getCenterLatLng() {
        UiUtils uiUtils = UiUtils.INSTANCE;
        MapCardBinding mapCardBinding = binding;
        LatLng latLng = null;
        PointF point = uiUtils.getLocationOnScreen(mapCardBinding != null ? mapCardBinding.shadowView : null);

        MapCardBinding mapCardBinding1 = binding;
        point.y -= uiUtils.getLocationOnScreen(mapCardBinding1 != null ? mapCardBinding1.mapView : null).y;
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            Projection projection = mapboxMap.getProjection();
            if (projection != null) {
                LatLng screenLatLng = projection.fromScreenLocation(point);
                if (screenLatLng != null) {
                    latLng = new LatLng();
                    latLng.setLatitude(screenLatLng.getLatitude());
                    latLng.setLongitude(screenLatLng.getLongitude());
                }
            }
        }

        return latLng;
    }

    /**
     * Projects both marker points onto the map and returns their distance in meters. Because the
     * screen points stay fixed, the radius grows as the user zooms out. Returns 0.0 when either
     * point or the projection is missing, and isTooSmall treats that as below the minimum.
     */
    private final double getRadiusMeters() {
        LatLng radiusStart;
        LatLng radiusEnd;
        MapboxMap mapboxMap;
        Projection projection;

        if (startPoint != null && (mapboxMap = getMapboxMap()) != null
                && (projection = mapboxMap.getProjection()) != null) {
            radiusStart = projection.fromScreenLocation(startPoint);
        } else {
            radiusStart = null;
        }

        MapboxMap endMapboxMap;
        Projection endProjection;
        if (endPoint != null && (endMapboxMap = getMapboxMap()) != null
                && (endProjection = endMapboxMap.getProjection()) != null) {
            radiusEnd = endProjection.fromScreenLocation(endPoint);
        } else {
            radiusEnd = null;
        }

        Double distance = null;
        if(radiusEnd != null) {
            // A distance is computed only when both ends were projected.
            distance = radiusStart != null ? radiusStart.distanceTo(radiusEnd) : null;
        }

        if(distance != null) {
            return distance;
        }else {
            return 0.0;
        }
    }

    /**
     * Each call adds a one-shot listener. It is called from onViewCreated and again from
     * onLocationChanged.
     */
    private final void observeMapLayout() {
        ViewDataBinding binding = this.binding;
        if(binding != null) {
            View root = binding.getRoot();
            if(root != null) {
                ViewTreeObserver treeObserver = root.getViewTreeObserver();
                if(treeObserver != null) {
                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removes itself first, so each registration runs the body once.
                            ViewDataBinding binding = GeofenceEditFragment.getBinding(GeofenceEditFragment.this);
                            if(binding != null) {
                                View viewRoot = binding.getRoot();
                                if(viewRoot != null) {
                                    ViewTreeObserver observer = viewRoot.getViewTreeObserver();
                                    if (observer != null) {
                                        observer.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }

                            UiUtils uiUtils1 = UiUtils.INSTANCE;
                            MapCardBinding mapCardBinding = GeofenceEditFragment.getBinding(GeofenceEditFragment.this);
                            PointF point = uiUtils1.getLocationOnScreen(mapCardBinding != null ? mapCardBinding.clearIcon : null);
                            // Both points sit half an item_margin above clearIcon, and the end
                            // point is half a margin further right. The radius is therefore the
                            // ground width of half a margin at the current zoom. With a 32 px
                            // margin and clearIcon at (100, 500), the points are (116, 484) and
                            // (132, 484).
                            setStartPoint(GeofenceEditFragment.this, new PointF(point.x + getResources().getDimensionPixelOffset(R.dimen.item_margin) / 2f, point.y - (getResources().getDimensionPixelOffset(R.dimen.item_margin) / 2f)));
                            setEndPoint(GeofenceEditFragment.this, new PointF(point.x + getResources().getDimensionPixelOffset(R.dimen.item_margin), point.y - (getResources().getDimensionPixelOffset(R.dimen.item_margin) / 2f)));

                            GeofenceEditFragment geofenceEditFragment = GeofenceEditFragment.this;
                            MapCardBinding mapCardBinding2 = GeofenceEditFragment.getBinding(geofenceEditFragment);
                            PointF it = uiUtils1.getLocationOnScreen(mapCardBinding2 != null ? mapCardBinding2.dividerView : null);

                            GeofenceEditFragment geofenceEditFragmentObj = GeofenceEditFragment.this;
                            MapCardBinding shadowBinding = GeofenceEditFragment.getBinding(geofenceEditFragmentObj);
                            PointF shadowPoint = uiUtils1.getLocationOnScreen(shadowBinding != null ? shadowBinding.shadowView : null);

                            // Makes the divider's y relative to shadowView. For example, 640 − 400
                            // = 240, so selectedId becomes 480.
                            it.y -= shadowPoint.y;

                            setSelectedId(geofenceEditFragment, (int)(it.y * 2));
                        }
                    });
                }
            }
        }
    }

    private final boolean isTooLarge(double radius) {
        return radius > maxRadius;
    }

    private final boolean isTooSmall(double radius) {
        return radius < minRadius;
    }

    /**
     * Records the deletion and leaves the screen by popping the back stack.
     */
    @Override
    public void onDeleteRequested() {
        Analytics.track(TrackingEvent.GEOFENCE_DELETED);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        supportFragmentManager.popBackStack();
    }

    /**
     * Keeps the presenter's copy in step before the geofence is shown.
     */
    @Override
    public void onGeofenceUpdated(Geofence geofence) {
        GeofenceDetailPresenter geofencePresenter = geofenceController;
        if(geofencePresenter != null) {
            geofencePresenter.setGeofence(geofence);
        }


        applyGeofence(geofence);
    }

    /**
     * Arguments exist only when Factory received an id, so their presence selects PATCH. The fetch
     * is started before the presenter is attached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 if the key is absent.
            int geofenceId = arguments.getInt("geofence_id");
            mode = EditMode.PATCH;
            geofenceController = new GeofenceDetailPresenter(geofenceId);

            GeofenceDetailPresenter presenter = this.geofenceController;
            if(presenter != null) {
                presenter.fetchGeofence();
            }

            Analytics.track(TrackingEvent.EDITING_GEOFENCE);
        } else {
            mode = EditMode.NEW;
            // A new presenter has no geofence id, since there is nothing to fetch.
            geofenceController = new GeofenceDetailPresenter(null, 1, null);
            Analytics.track(TrackingEvent.EDITING_NEW_GEOFENCE);
        }

        GeofenceDetailPresenter geofenceController = this.geofenceController;
        if(geofenceController != null) {
            geofenceController.attachView(this);
        }
    }

    /**
     * Inflates the layout and applies the level style to its root before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = MapCardBinding.inflate(layoutInflater, viewGroup, false);

        MapCardBinding mapCardBinding = binding;
        View root = null;
        if(mapCardBinding != null) {
            root = mapCardBinding.getRoot();
        }

        if(root != null) {
            FragmentActivity activity = requireActivity();
            LevelLayoutHelper.Companion.applyLevelStyle(root, activity, null);
        }

        ViewDataBinding binding = this.binding;

        if(binding != null) {
            return binding.getRoot();
        }

        return null;
    }

    /**
     * Clears the location service callback, drops pending posts such as the delayed camera move,
     * and detaches the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LastLocationService.Companion.setCallback(null);

        this.mainHandler.removeCallbacksAndMessages(null);

        GeofenceDetailPresenter geofencePresenter = geofenceController;
        if(geofencePresenter != null) {
            geofencePresenter.detach();
        }
    }

    /**
     * Records the name edit and leaves the screen.
     */
    @Override
    public void onNameEdited() {
        Analytics.track(TrackingEvent.GEOFENCE_NAME_EDITED);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        supportFragmentManager.popBackStack();
    }

    /**
     * Hooks up the camera and touch listeners. In PATCH mode it then shows the presenter's
     * geofence if one is already loaded; otherwise onGeofenceUpdated shows it later.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onComponentsReady() {
        MapboxMap mapboxMap = getMapboxMap();
        if(mapboxMap != null) {
            mapboxMap.addOnCameraIdleListener(() -> onCameraMove(this));
        }

        MapboxMap map = getMapboxMap();
        if(map != null) {
            map.addOnCameraMoveListener(() -> onMapIdle(this));
        }

        View mapView = getMapView();
        if(mapView != null) {
            mapView.setOnTouchListener((v, event) -> onMapTouch(this, v, event));
        }

        if(mode == EditMode.PATCH) {
            GeofenceDetailPresenter geofencePresenter = geofenceController;
            if(geofencePresenter != null) {
                Geofence controllerGeofence = geofencePresenter.getGeofence();
                if(controllerGeofence != null) {
                    applyGeofence(controllerGeofence);
                }
            }
        }else {
            Context context = requireContext();
            int fineLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            // 0 is PackageManager.PERMISSION_GRANTED. A default geofence is added only when
            // neither fine nor coarse location permission is granted. With either one granted, the
            // geofence comes from onLocationChanged instead.
            if(fineLocation != 0) {
                Context contextCoarse = requireContext();
                int coarseLocation = ContextCompat.checkSelfPermission(contextCoarse, "android.permission.ACCESS_COARSE_LOCATION");
                if(coarseLocation != 0) {
                    addDefaultGeofence();
                    return;
                }
            }
        }
    }

    public final void setResultListener(Function1<? super Integer, Unit> consumer) {
        resultListener = consumer;
    }

    public final void setVisibleRegion(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public final void setCurrentZoom(Double currentZoom) {
        this.currentZoom = currentZoom;
    }

    /**
     * Passes the id to the result listener and pops this screen. When the next level is 2, it
     * opens the overview for that id in appContainer.
     */
    @Override
    public void onSelectionChanged(int id) {
        Function1<? super Integer, Unit> consumer = this.resultListener;
        if(consumer != null) {
            consumer.invoke(id);
        }

        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        supportFragmentManager.popBackStack();
        LevelLayoutHelper.Companion instance = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();
        int nextLevel = instance.getNextLevel(activity);

        if(nextLevel == 2) {
            FragmentActivity levelActivity = requireActivity();
            LevelLayoutHelper.Companion.showLevel(levelActivity, GeofenceOverviewFragment.factory.newInstance(id), "com.privalio.GeofencesMapFragment", null, app.R.id.appContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("location.createGeofence");
    }

    /**
     * Hides the detail card with an animation; onCancelClicked shows it again.
     */
    @Override
    public void showLoading() {
        ViewAnimations viewAnimations = new ViewAnimations();
        Context context = requireContext();
        MapCardBinding mapCardBinding = binding;
        ActionsBinding detailCard;
        CardView cardUI = null;
        if(mapCardBinding != null && (detailCard = mapCardBinding.detailCard) != null) {
            cardUI = detailCard.card;
        }

        viewAnimations.hideViewAnimated(context, cardUI);
    }

    @Override
    public void onAddRequested() {}

    /**
     * Disables the done button, then builds the request from the trimmed input as the name, the
     * centre under shadowView and the clamped geofenceRadius. With a null mode or a null centre,
     * no request is sent and the button stays disabled.
     */
    @Override
    public void onSaveClicked() {
        MapCardBinding mBinding = binding;
        if(mBinding != null) {
            View doneButton = mBinding.doneButton;
            if(doneButton != null) {
                doneButton.setEnabled(false);
            }
        }

        dismissKeyboard();
        LatLng center = getCenterLatLng();

        MapCardBinding mBindingInput = binding;
        AppCompatEditText searchInput;
        Editable nameEdittable;
        CharSequence name = null;
        if(mBindingInput != null && (searchInput = mBindingInput.searchInput) != null
                && (nameEdittable = searchInput.getText()) != null) {
            name = StringsKt.trim((CharSequence) nameEdittable);
        }

        String geofenceName = String.valueOf(name);
        int radius = geofenceRadius;
        // An empty name is replaced by a reverse-geocoded one, which resolveAddressName also
        // writes into the input field.
        geofenceName = geofenceName.length() == 0 ? resolveAddressName(center) : geofenceName;

        EditMode nodeValue = mode;
        if(nodeValue == null) {
            return;
        }

        switch (nodeValue) {
            case NEW:
                GeofenceDetailPresenter geofenceController = this.geofenceController;
                if(geofenceController != null && center != null) {
                    geofenceController.createGeofence(geofenceName, center, radius);
                }
                break;
            case PATCH:
                GeofenceDetailPresenter geofencePresenter = this.geofenceController;
                if(geofencePresenter != null && center != null) {
                    geofencePresenter.updateGeofence(geofenceName, center, radius);
                }
                break;
        }
    }

    /**
     * Shows the detail card again and reports null to the result listener.
     */
    @Override
    public void onCancelClicked() {
        ViewAnimations viewAnimations = new ViewAnimations();
        Context context = requireContext();

        MapCardBinding binding = this.binding;
        ActionsBinding detailCard;
        CardView cardUI = null;
        if(binding != null && (detailCard = binding.detailCard) != null) {
            cardUI = detailCard.card;
        }
        viewAnimations.showViewAnimated(context, cardUI);

        Function1<? super Integer, Unit> consumer = this.resultListener;
        if(consumer != null) {
            consumer.invoke(null);
        }
    }

    /**
     * Binds the layout, then shows the minimum-radius label (diameter 300) and schedules marker
     * placement after layout. Finally it asks for fine location permission, whose result goes to
     * onPermissionResult.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MapCardBinding bindingValue = this.binding;

        setMapView(bindingValue != null ? bindingValue.mapView : null);

        if(bindingValue != null) {
            bindingValue.setSelection(mode);
            bindingValue.setCounter(this);
            bindingValue.detailCard.setButtonState(this);
            bindingValue.headerSection.setModel(this);
            if(mode == GeofenceEditFragment.EditMode.NEW) {
                ToggleRowBinding detailCard = bindingValue.headerSection;
                Context context = getContext();
                String nullableNew = null;
                if(context != null) {
                    nullableNew = context.getString(R.string.label_new_geofence);
                }
                detailCard.setSubtitle(nullableNew);
            }else {
                ToggleRowBinding detailCard = bindingValue.headerSection;
                Context context = getContext();
                String nullableEdit = null;
                if(context != null) {
                    nullableEdit = context.getString(R.string.hint_edit_geofence);
                }

                detailCard.setSubtitle(nullableEdit);
            }

            bindingValue.headerSection.setEnabled(Boolean.TRUE);
            // The header's action button has no action here.
            bindingValue.headerSection.actionButton.setVisibility(View.GONE);
        }

        // Starts the label at the minimum, so geofenceRadius is 150 before any measurement.
        updateRadiusLabel(minRadius);
        observeMapLayout();
        locationPermissionRequest.launch("android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * In PATCH mode the fetched geofence is kept and the location service is only stopped.
     * Otherwise the new geofence and the camera use visibleRegion's centre when it is set, or else
     * the reported location. The service is stopped after this first fix is handled.
     */
    @Override
    public void onLocationChanged(Location location, boolean flag) {
        if(mode == EditMode.PATCH) {
            LastLocationController instance = LastLocationController.INSTANCE;
            Context context = requireContext();
            instance.stopLastLocationService(context);
            return;
        }

        Ref.ObjectRef desiredLocation = new Ref.ObjectRef();

        desiredLocation.element = location;

        VisibleRegion visibleRegion = this.visibleRegion;
        if(visibleRegion != null) {
            Location visibleRegionLocation = new Location("");
            visibleRegionLocation.setLatitude(visibleRegion.latLngBounds.getCenter().getLatitude());
            visibleRegionLocation.setLongitude(visibleRegion.latLngBounds.getCenter().getLongitude());
            desiredLocation.element = visibleRegionLocation;
        }

        // Delayed by 200 ms and posted on mainHandler, whose queue onDestroyView empties.
        this.mainHandler.postDelayed(() -> moveToDesiredLocation(desiredLocation, this), 200L);

        FeatureComponent component = getFeatureComponent();
        if(component != null) {
            FragmentActivity activity = requireActivity();
            Geofence geofence = new Geofence(0, 0, null, null, 0, null, null, 127, null);

            // The starting geofence has the minimum radius. Its id is selectedId, or 0 before the
            // first layout pass.
            geofence.setRadius(minRadius);
            Location locationUpdate = (Location) desiredLocation.element;
            LatLong latLong = null;
            if(locationUpdate != null) {
                latLong = new LatLong(locationUpdate.getLatitude(), locationUpdate.getLongitude());
            }

            geofence.setCenter(latLong);
            int boxId = selectedId != null ? ((int)selectedId) : 0;

            component.addGeofence(activity, geofence, boxId, false);
        }

        updateRadiusLabel(minRadius);
        // Registers another one-shot layout listener, so the marker points and selectedId are
        // measured again on the next layout.
        observeMapLayout();
        LastLocationController instance = LastLocationController.INSTANCE;
        Context context = requireContext();
        instance.stopLastLocationService(context);
    }

    @Override
    public void hideLoading() {
        GeofenceDetailPresenter geofencePresenter = geofenceController;
        if(geofencePresenter != null) {
            geofencePresenter.deleteGeofence();
        }
    }

    @Override
    public void navigateBack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * <pre>
     *     Enum class containing the geofence editing modes.
     * </pre>
     */
    public static enum EditMode {
        /**
         * Chosen in onCreate when the fragment has no arguments.
         */
        NEW,
        /**
         * Chosen in onCreate when arguments exist. The geofence is fetched and updated instead of
         * created.
         */
        PATCH;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Puts the id into the arguments only when it is non-null, so a null id makes onCreate
         * choose NEW. The callback is stored on the fragment instance, not in the arguments.
         */
        public final GeofenceEditFragment create(Integer geofenceId, Function1<? super Integer, Unit> selectionCallback) {
            GeofenceEditFragment fragment = new GeofenceEditFragment();
            if (geofenceId != null) {
                int id = geofenceId.intValue();
                Bundle args = new Bundle();
                args.putInt("geofence_id", id);
                fragment.setArguments(args);
            }
            fragment.setResultListener(selectionCallback);
            return fragment;
        }
    }
}
