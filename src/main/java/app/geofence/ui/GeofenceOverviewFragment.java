/*
 * Shows the user's geofences on a map with a swipeable pager of detail cards, and lets the user
 * add, edit and step through them. The presenter pushes lists into setGeofences, which redraws the
 * map and then picks a geofence. A pager swipe, a map click or the remembered id all lead to
 * selectGeofenceById, which syncs the pager, the map component and the camera zoom threshold.
 * Camera moves then show or hide the pager around that threshold. An empty list shows an empty
 * state and asks for location permission. The location result moves the camera once and then stops
 * the location service. The lifecycle order matters: onCreate builds the presenter and reads the
 * argument, onViewCreated wires the binding and attaches the presenter, and onDestroyView detaches
 * it and clears pending posts.
 */
package app.geofence.ui;

import adapters.GeofencePagerAdapter;

import app.analytics.Analytics;

import animation.ViewAnimations;

import app.base.BaseMapFragment;

import app.databinding.HeaderView;
import app.databinding.MapFragmentBinding;
import app.databinding.ToggleRowBinding;

import actions.ActionCallbacks;

import app.level.LevelLayoutHelper;

import listeners.GeofenceListener;
import listeners.GeofenceSelectionListener;
import listeners.MapModel;

import app.geofence.FeatureComponent;
import app.geofence.MapComponentOverlay;

import navigation.BackPressHandler;

import app.geofence2.GeofenceListPresenter;

import app.common.utils.LastLocationController;
import app.common.utils.GeoBounds;
import app.common.utils.UiUtils;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;
import com.privalio.services.lastlocation.LastLocationListener;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GeofenceOverviewFragment extends BaseMapFragment<Object> implements GeofenceSelectionListener, MapModel, GeofenceListener, BackPressHandler, ViewPager.OnPageChangeListener, LastLocationListener, ActionCallbacks {
	/**
	 * Builds instances through newInstance, which stores an optional geofence id in the arguments.
	 */
	public static final Companion factory = new Companion(null);

	public GeofenceOverviewFragment() {
	}

	/**
	 * Set in onCreateView, and every use below checks it for null.
	 */
	private MapFragmentBinding binding;
	/**
	 * Replaced as a whole by setGeofences; pager positions are indexes into this list.
	 */
	private List<Geofence> geofences = new ArrayList<>();
	private GeofencePagerAdapter pagerAdapter;
	/**
	 * The id to re-select when a new list arrives; it is set from the arguments, from pager swipes
	 * and from edits, and null means no remembered choice.
	 */
	private Integer selectedGeofenceId;
	private GeofenceListPresenter geofenceHandler;
	/**
	 * The zoom that frames the focused geofence, set in focusGeofence; onCameraIdle switches the
	 * overlay at this value minus 0.5, and it starts at 0.0 until a geofence is focused.
	 */
	private double zoomThreshold;
	/**
	 * True after onCameraIdle has taken its zoomed-in branch, and false after its zoomed-out
	 * branch or after restoreDetailView, so consecutive camera moves on the same side do not
	 * repeat the animation.
	 */
	private boolean overlayHidden;
	private ViewAnimations mapMarkers;
	private int contentHeight;
	/**
	 * Both branches of onCameraIdle are skipped while this is true.
	 */
	private boolean isAnimating;
	/**
	 * Runs on the main looper, so the delayed camera move in onLocationChanged runs on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	// Register the permission launcher
	private final ActivityResultLauncher<String[]> permissionLauncher;

	/**
	 * Starts the location service only when no requested permission came back denied; an empty
	 * result map counts as all granted.
	 */
	private final void onPermissionResult(Map<String, Boolean> permissions) {
		if (!permissions.containsValue(false)) {
			LastLocationController.INSTANCE.startLastLocationService(requireContext(), this);
		}

	}

	{
		// Registered in the instance initializer, so registration happens at construction, before
		// the fragment is created, as the Activity Result API requires.
		ActivityResultLauncher activity = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
		Intrinsics.checkNotNullExpressionValue(activity, "registerForActivityResult(...)");
		permissionLauncher = activity;

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment instance and kept when the view is recreated.
		geofenceHandler = new GeofenceListPresenter();
		mapMarkers = new ViewAnimations();
		Bundle arguments = getArguments();
		if (arguments != null) {
			// When a bundle exists without this key, getInt yields 0, and 0 is then remembered as
			// the selected id.
			selectedGeofenceId = arguments.getInt("geofence_id");
		}
	}

	@Override
	@Nullable
	public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without attaching to the container, because the fragment system adds the
		// returned root itself.
		binding = MapFragmentBinding.inflate(inflater, container, false);
		View root = binding != null ? binding.getRoot() : null;
		if (root != null) {
			// the last argument is left at its default
			LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
		}

		return binding != null ? binding.getRoot() : null;
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		MapFragmentBinding binding = this.binding;
		if (binding != null) {
			binding.setModel(this);
		}
		MapFragmentBinding binding2 = this.binding;
		if (binding2 != null) {
			HeaderView headerView = binding2.infoSection;
			if (headerView != null) {
				headerView.setActionCallbacks(this);
			}
		}
		MapFragmentBinding binding3 = this.binding;
		if (binding3 != null) {
			// The binding's enabled flag means "empty state shown". It starts false so that the
			// first empty list still reaches showEmptyState.
			binding3.setEnabled(false);
			final MapFragmentBinding mapBinding = binding3;
			setMapView(mapBinding.mapView);
			Context context = requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
			pagerAdapter = new GeofencePagerAdapter(context, this);
			mapBinding.pager.setAdapter(pagerAdapter);
			mapBinding.pager.setPageMargin((int) getResources().getDimension(2131165765));
			// The pager stays hidden until selectGeofenceById shows it.
			mapBinding.pager.setVisibility(View.INVISIBLE);
			mapBinding.pager.addOnPageChangeListener(this);
			// Runs after every layout pass and re-reads the measured height of the constraint
			// layout.
			mapBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateContentHeight(mapBinding));
			mapBinding.toolbarSection.setModel(this);
			final ToggleRowBinding toolbarSection = mapBinding.toolbarSection;
			final Context context1 = getContext();
			toolbarSection.setSubtitle(context1 != null ? context1.getString(2131952375) : null);
			final ToggleRowBinding toolbarSection1 = mapBinding.toolbarSection;
			final Context context2 = getContext();
			toolbarSection1.setTitle(context2 != null ? context2.getString(2131952694) : null);
			mapBinding.toolbarSection.setEnabled(true);
		}
		GeofenceListPresenter presenter = this.geofenceHandler;
		if (presenter != null) {
			// Attached after the adapter and pager are wired, so any later setGeofences call finds
			// them in place.
			presenter.attachView(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		GeofenceListPresenter presenter = this.geofenceHandler;
		if (presenter != null) {
			// Detached so the presenter stops calling into a fragment that has no view.
			presenter.detach();
		}
		// Drops a camera move that onLocationChanged may still have pending, so it cannot run after
		// the view is gone.
		this.handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onBackPressed() {
		FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
		// Returning true marks the back press as handled after popping this entry.
		fragmentManager.popBackStack();
		return true;
	}

	@Override
	public void setGeofences(@NotNull List<Geofence> geofences) {
		Intrinsics.checkNotNullParameter(geofences, "geofences");
		// Repeated empty lists are ignored while the empty state is already shown. For example, a
		// second empty list after the first does not relaunch the permission request.
		if (this.geofences.isEmpty() && geofences.isEmpty()) {
			MapFragmentBinding binding = this.binding;
			if (binding != null && binding.isEnabled()) {
				return;
			}
		}
		// Tracked only on the change from no geofences to some.
		if (this.geofences.isEmpty() && !geofences.isEmpty()) {
			Analytics.INSTANCE.trackScreen("location.geofenceDetail");
		}
		this.geofences = geofences;
		MapFragmentBinding binding2 = this.binding;
		if (binding2 != null) {
			binding2.setEnabled(geofences.isEmpty());
		}
		GeofencePagerAdapter fragmentStatePagerAdapter = this.pagerAdapter;
		if (fragmentStatePagerAdapter != null) {
			fragmentStatePagerAdapter.setItems(this.geofences);
		}
		MapFragmentBinding binding3 = this.binding;
		if (binding3 != null && binding3.pager != null) {
			// Setting the adapter again after setItems makes the pager rebuild its pages for the
			// new list.
			binding3.pager.setAdapter(this.pagerAdapter);
		}
		updateGeofenceMap(this.geofences);
		if (this.geofences.isEmpty()) {
			// Selection order: the remembered id first, then the only geofence, otherwise the
			// overview of all. A remembered id that is not in the new list is skipped.
			showEmptyState();
		} else if (this.selectedGeofenceId != null && containsGeofenceId(this.selectedGeofenceId.intValue())) {
			selectGeofenceById(this.selectedGeofenceId.intValue());
		} else if (this.geofences.size() == 1) {
			// With exactly one geofence, last returns that one, and its id is always found in the
			// list.
			selectGeofenceById(CollectionsKt.last(this.geofences).getId());
		} else {
			MapFragmentBinding binding4 = this.binding;
			if (binding4 != null && binding4.pager != null) {
				binding4.pager.setVisibility(View.INVISIBLE);
			}
			FeatureComponent featureComponent = (FeatureComponent) this.getFeatureComponent();
			if (featureComponent != null) {
				featureComponent.focusOverview(300, true);
			}
		}
	}

	@Override
	public void onComponentsReady() {

		FeatureComponent featureComponent = this.getFeatureComponent();
		if (featureComponent != null) {
			// Map clicks on a geofence feed into the same selection path; a null id is ignored,
			// and Unit is returned for the Kotlin function type.
			featureComponent.setClickListener( selectedId -> {
			    if (selectedId != null) {
			        selectGeofenceById(selectedId.intValue());
			    }
			    return Unit.INSTANCE;
			});
		}
		// Replays a list that arrived before the map components were ready. Otherwise, a
		// placeholder geofence is drawn.
		if (!geofences.isEmpty()) {
			setGeofences(geofences);
		} else {
			addDefaultGeofence();
		}

	}

	@Override
	public void onAddRequested() {
		showAddGeofenceDialog();
	}

	@Override
	public void onMapReset() {
		FeatureComponent featureComponent = (FeatureComponent) getFeatureComponent();
		if (featureComponent != null) {
			featureComponent.setFocusMode(false);
		}
		FeatureComponent featureComponent1 = (FeatureComponent) getFeatureComponent();
		if (featureComponent1 != null) {
			// the first argument is left at its default
			featureComponent1.focusOverview(300, true);
		}
	}


	@Override
	public void onAddClicked() {
		showAddGeofenceDialog();
	}

	@Override
	public void onPageSelected(int index) {
		// Remembering the id lets the next list refresh re-select this geofence. The index must be
		// valid for geofences.
		selectedGeofenceId = geofences.get(index).getId();
		FeatureComponent featureComponent = (FeatureComponent) getFeatureComponent();
		if (featureComponent != null) {
			featureComponent.setSelectedId(geofences.get(index).getId());
		}
		if (binding != null) {
			binding.pager.setCurrentItem(index, true);
		}
		FeatureComponent featureComponent1 = (FeatureComponent) getFeatureComponent();
		if (featureComponent1 != null) {
			// Redraws the newly selected geofence on the map, with the same arguments used by
			// selectGeofenceById.
			featureComponent1.addGeofence(requireActivity(), geofences.get(index), 0, true);
		}
	}

	@Override
	public void onClose() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			if (fragmentManager != null) {
				fragmentManager.popBackStack();
			}
		}
	}

	private void showMapMarkers() {
		// Uses a fresh ViewAnimations instead of the mapMarkers field, and animates the container.
		ViewAnimations viewAnimations = new ViewAnimations();
		viewAnimations.hideViewAnimated(requireContext(), binding != null ? binding.container : null);
	}

	private void hideMapMarkers() {
		ViewAnimations viewAnimations = new ViewAnimations();
		viewAnimations.showViewAnimated(requireContext(), binding != null ? binding.container : null);
	}



	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onEditGeofence(final int geofenceId) {
		selectedGeofenceId = geofenceId;
		// the last two arguments are left at their defaults
		LevelLayoutHelper.Companion.showLevel(
			requireActivity(),
			GeofenceEditFragment.FACTORY.create(geofenceId, integer -> {
				// The edit callback stores the id of the geofence being edited, so a list refresh
				// after editing returns to it.
				selectedGeofenceId = geofenceId;
				return Unit.INSTANCE;
			}),
			"com.privalio.component.geofence.fragment", null, app.R.id.appContainer);
	}

	/**
	 * Clearing first removes markers of geofences that are no longer in the list before the new
	 * items are drawn.
	 */
	private void updateGeofenceMap(List<Geofence> geofences) {
		MapComponentOverlay component = getFeatureComponent();
		if (component != null) component.clear();
		final FeatureComponent featureComponent = (FeatureComponent) this.getFeatureComponent();
		if (featureComponent != null) featureComponent.showItems(geofences, true);
	}

	private void addDefaultGeofence() {
		FeatureComponent featureComponent = (FeatureComponent) getFeatureComponent();
		if (featureComponent != null) {
			// every constructor argument is left at its default
			Geofence geofence = new Geofence(
				0,
				0,
				null,
				null,
				0,
				null,
				null,
				127,
				null
			);
			// A fixed radius of 150 and a fixed center give the placeholder a visible circle.
			geofence.setRadius(150);
			geofence.setCenter(new LatLong(52.379189, 4.899431));
			featureComponent.addGeofence(requireActivity(), geofence, 0, false);
		}
	}

	/**
	 * Makes the card invisible and then animates it in. It sets the enabled flag that setGeofences
	 * checks, and requests both location permissions, whose result goes to onPermissionResult.
	 */
	public void showEmptyState() {
		MapFragmentBinding mapBinding = binding;
		if (mapBinding == null) return;
		mapBinding.cardView.setVisibility(View.INVISIBLE);

		if (mapMarkers != null)
		mapMarkers.showViewAnimated(requireContext(), mapBinding.cardView);

		mapBinding.setEnabled(true);
		permissionLauncher.launch(
				new String[]{
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION
				}
		);

	}

	/**
	 * Finds the geofence by linear search. It shows the pager on its page, focuses the camera and
	 * redraws the geofence. The id must be in geofences, or NoSuchElementException is thrown after
	 * the pager has already been made visible; setGeofences checks with containsGeofenceId first.
	 */
	private void selectGeofenceById(int it) {
		if (binding != null) {
			binding.pager.setVisibility(View.VISIBLE);
		}

		for (Geofence geofence : geofences) {
			if (geofence.getId() == it) {
				// indexOf returns the first equal element, which is this one unless an earlier
				// element is equal to it.
				int positionId = geofences.indexOf(geofence);
				if (binding != null) {
					binding.pager.setCurrentItem(positionId, true);
				}
				focusGeofence(geofence);

				FeatureComponent featureComponent = (FeatureComponent) getFeatureComponent();
				if (featureComponent != null) {
					featureComponent.addGeofence(requireActivity(), geofence, 0, true);
				}

				return;
			}
		}
		throw new NoSuchElementException("Collection contains no element matching the predicate.");
	}

	private boolean containsGeofenceId(int id) {
		for (Geofence geofence : geofences) {
			if (geofence.getId() == id) return true;
		}
		return false;
	}

	private final void updateContentHeight(MapFragmentBinding mapBinding) {
		contentHeight = mapBinding.constraintLayout.getMeasuredHeight();
	}

	/**
	 * For example, a threshold of 15.0 switches at 14.5. A zoom of 14.0 with the overlay hidden
	 * restores the detail view, and a zoom of 14.5 or more with it shown hides the pager. Both
	 * tests use the same boundary, so the overlayHidden flag is what keeps each branch from
	 * repeating.
	 */
	private final void onCameraIdle(MapboxMap mapbox) {
		double zoomThreshold = GeofenceOverviewFragment.this.zoomThreshold;
		if (mapbox.getCameraPosition().zoom < zoomThreshold - 0.5 && overlayHidden && !isAnimating) {
			restoreDetailView();
			hideMapMarkers();
			overlayHidden = false;
		} else if (mapbox.getCameraPosition().zoom >= zoomThreshold - 0.5 && !overlayHidden && !isAnimating) {
			if (binding != null) {
				binding.pager.setVisibility(View.INVISIBLE);
			}
			if (mapMarkers != null)
			mapMarkers.showPagerAnimated(requireContext(), binding != null ? binding.pager : null);
			overlayHidden = true;
			showMapMarkers();
		}
	}

	private final void focusGeofence(Geofence geofence) {

		// The bottom padding is applied before the framing camera below is computed.
		MapboxMap mapbox = this.getMapboxMap();
		if (mapbox != null)
			mapbox.setPadding(
					0,
					0,
					0,
					getResources().getDimensionPixelOffset(2131165771));
		// onCameraIdle compares the camera with the zoom that frames this geofence.
		LatLong center = geofence.getCenter();
		// Fits the camera to bounds built from the radius and the center. When there is no map or
		// no center, zoomThreshold keeps its previous value.
		CameraPosition framing = mapbox != null && center != null
				? mapbox.getCameraForLatLngBounds(GeoBounds.INSTANCE.boundsAround(geofence.getRadius(), center.getLat(), center.getLon()))
				: null;
		if (framing != null) {
			zoomThreshold = framing.zoom;
		}

		FeatureComponent featureComponent = (FeatureComponent) getFeatureComponent();
		if (featureComponent != null) {
			featureComponent.setFocusMode(Boolean.TRUE);
			featureComponent.setSelectedId(geofence.getId());
		}
		MapboxMap mapboxMap = getMapboxMap();
		// Every camera move from here on re-runs onCameraIdle against the current threshold.
		if (mapboxMap != null) mapboxMap.addOnCameraMoveListener(() -> onCameraIdle(mapboxMap));
	}

	@Override
	public void onNextClicked() {
		if (binding != null) {
			final int pageNumber = binding.pager.getCurrentItem();
			Analytics.INSTANCE.trackScreen("location.geofenceDetail");
			if (binding != null) {
				// ViewPager clamps the index to the page range, so on the last page this stays
				// put.
				binding.pager.setCurrentItem(pageNumber +1, true);
			}
		}
	}

	private final void showAddGeofenceDialog() {
		// the callback is left at its default
		GeofenceEditFragment editFragment = GeofenceEditFragment.FACTORY.create(null, null);
		MapboxMap mapboxMap = getMapboxMap();
		Projection projection;
		// The editor receives the current visible region and zoom; each is null when no map is
		// available.
		VisibleRegion region = mapboxMap != null && (projection = mapboxMap.getProjection()) != null ? projection.getVisibleRegion() : null;
		editFragment.setVisibleRegion(region);
		MapboxMap mapboxMap1 = getMapboxMap();
		CameraPosition pos = mapboxMap1 != null ? mapboxMap1.getCameraPosition() : null;
		editFragment.setCurrentZoom(pos != null ? pos.zoom : null);
		LevelLayoutHelper.Companion.showLevel(
			requireActivity(),
			editFragment,
			"com.privalio.component.geofence.fragment", null, app.R.id.appContainer);
	}

	@Override
	public void onLocationChanged(@NotNull final Location location, boolean cached) {
		// Delayed by 200 ms on the main handler. onDestroyView removes the post if the view goes
		// away first.
		handler.postDelayed(() -> {
			UiUtils.INSTANCE.moveCameraTo(location,  GeofenceOverviewFragment.this.getMapboxMap(), null);
		}, 200L);

		// Stopped right after the first reported location, so the camera moves only for that fix.
		LastLocationController.INSTANCE.stopLastLocationService(requireContext());
	}

	@Override
	public void onError(@NotNull Throwable t) {
		Intrinsics.checkNotNullParameter(t, "t");
		// Errors are only printed, and the map stays where it is.
		t.printStackTrace();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracked on every resume, including a return from the edit screen.
		Analytics.INSTANCE.trackScreen("location.geofenceOverview");
	}

	private final void restoreDetailView() {
		if (binding != null) {
			// The pager is made visible before its hide animation runs.
			binding.pager.setVisibility(View.VISIBLE);
		}
		if (mapMarkers != null) {
			mapMarkers.hideViewAnimated(requireContext(), binding !=null ? binding.pager : null);
		}
		overlayHidden = false;
	}

	@Override
	public void onPreviousClicked() {
		if (binding != null) {
			final int pageNumber = binding.pager.getCurrentItem();
			Analytics.INSTANCE.trackScreen("location.geofenceDetail");
			if (binding != null) {
				// At page 0, the index -1 is clamped by ViewPager, so the pager stays on the first
				// page.
				binding.pager.setCurrentItem(pageNumber -1, true);
			}
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		// bit 1 of mask: the id is left at its default
		public static GeofenceOverviewFragment newInstance$default(Companion companion, Integer geofenceId, int mask, Object marker) {
			return companion.newInstance((mask & 1) != 0 ? null : geofenceId);
		}

		@NotNull
		public final GeofenceOverviewFragment newInstance(@Nullable Integer geofenceId) {
			GeofenceOverviewFragment fragment = new GeofenceOverviewFragment();
			// Without an id no arguments are set, so onCreate leaves selectedGeofenceId null.
			if (geofenceId != null) {
				int fenceId = geofenceId.intValue();
				Bundle bundle = new Bundle();
				bundle.putInt("geofence_id", fenceId);
				fragment.setArguments(bundle);
			}
			return fragment;
		}

	}
}
