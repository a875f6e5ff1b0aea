/*
 * Hosts a Mapbox map view inside a fragment, forwards the fragment lifecycle callbacks to it, and
 * builds a fixed set of map overlay components whenever a style finishes loading. setMapView
 * starts the asynchronous map request. onMapReady then stores the map, registers the tap handler
 * and loads the default style. That style's callback creates the components and calls the subclass
 * hook onComponentsReady. The components list is the state shared by tapping, bound fitting,
 * unloading and style switching, which all walk over it. switchStyle hands a new style to the
 * existing components, while applyStyle tears them down and rebuilds them.
 */
package app.base;

import app.base2.BaseFragment;
import app.geofence.AssistanceOverlay;
import app.geofence.BikeInfoWindowOverlay;
import app.geofence.BikeLocationOverlay;
import app.geofence.CameraComponent;
import app.geofence.FeatureComponent;
import app.geofence.LightComponent;
import app.geofence.LocationComponent;
import app.geofence.LocationInfoOverlay;
import app.geofence.MapComponentOverlay;
import app.geofence.RangeOverlay;
import app.geofence.RideLineOverlay;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;

import app.attributes.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseMapFragment<T> extends BaseFragment<T> implements OnMapReadyCallback {

  public static final BaseMapFragmentCompanion Companion = new BaseMapFragmentCompanion();
  private final long shortDelayMs;
  private final long longDelayMs;
  /**
   * Starts empty, so taps, fitting and unloading before the first style load iterate over nothing;
   * onStyleLoaded replaces it with a new list of the ten components.
   */
  private ArrayList<MapComponentOverlay<? extends Object, ? extends Object>> components;
  /**
   * Only ever set to true, at the end of onStyleLoaded after onComponentsReady has run, so it
   * still reads false inside that hook on the first load.
   */
  private boolean styleLoaded;
  private FeatureComponent featureComponent;
  private CameraComponent cameraComponent;
  private RideLineOverlay compassComponent;
  private LocationComponent locationComponent;
  private BikeLocationOverlay trafficComponent;
  private LightComponent lightComponent;
  private LocationInfoOverlay zoomComponent;
  private BikeInfoWindowOverlay buildingComponent;
  private AssistanceOverlay symbolComponent;
  private RangeOverlay gestureComponent;
  private MapView mapView;
  private MapboxMap mapboxMap;
  /**
   * Null until the callback from applyStyle stores the loaded style; applyStyle nulls it again
   * before requesting a new style, and unloadComponents removes layers only while it is set.
   */
  private Style currentStyle;
  /**
   * Written by switchStyle (the current camera when keepZoom is true, otherwise null) and read
   * only in onStyleLoaded, which moves the camera to it when it is non-null.
   */
  private CameraPosition pendingCameraPosition;

  public BaseMapFragment() {
    this.components = new ArrayList<MapComponentOverlay<? extends Object, ? extends Object>>();
    this.shortDelayMs = 1000L;
    this.longDelayMs = 5000L;
  }

  /**
   * The async request is issued before the field is stored, and onMapReady arrives later through
   * the callback; passing null only clears the field.
   */
  public final void setMapView(MapView mapView) {
    if (mapView != null) {
      mapView.getMapAsync(this);
    }
    this.mapView = mapView;
  }

  public final boolean isStyleLoaded() {
    return this.styleLoaded;
  }

  public final FeatureComponent getFeatureComponent() {
    return this.featureComponent;
  }

  public final CameraComponent getCameraComponent() {
    return this.cameraComponent;
  }

  public final RideLineOverlay getCompassComponent() {
    return this.compassComponent;
  }

  public final LocationComponent getLocationComponent() {
    return this.locationComponent;
  }

  public final BikeLocationOverlay getTrafficComponent() {
    return this.trafficComponent;
  }

  public final LightComponent getLightComponent() {
    return this.lightComponent;
  }

  public final LocationInfoOverlay getZoomComponent() {
    return this.zoomComponent;
  }

  public final BikeInfoWindowOverlay getBuildingComponent() {
    return this.buildingComponent;
  }

  public final AssistanceOverlay getSymbolComponent() {
    return this.symbolComponent;
  }

  public final RangeOverlay getGestureComponent() {
    return this.gestureComponent;
  }

  public final MapView getMapView() {
    return this.mapView;
  }

  public final MapboxMap getMapboxMap() {
    return this.mapboxMap;
  }

  /**
   * Replaces whatever is in container v with a new MapTypeFragment wired back to this fragment, so
   * its selections call switchStyle here; commitAllowingStateLoss lets the commit go through even
   * after the state has been saved.
   */
  public final void attachMapTypeFragment(int v) {
    requireActivity().getSupportFragmentManager().beginTransaction()
            .replace(v, MapTypeFragment.Companion.newInstance(this), "com.privalio.component.map")
            .commitAllowingStateLoss();
  }

  /**
   * Each lifecycle override calls super first and then forwards the same event to mapView, doing
   * nothing when no view has been set.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onCreate(savedInstanceState);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onCreate(savedInstanceState);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onResume();
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    MapView mapView = this.mapView;
    if (mapView != null) {
      mapView.onStop();
    }
  }

  @Override
  public void onMapReady(MapboxMap mapboxMap) {
    // Compass placement, the click listener and the first style are set up here because the map
    // object only exists once this callback arrives.
    this.mapboxMap = mapboxMap;
    if (mapboxMap != null) {
      UiSettings uiSettings = mapboxMap.getUiSettings();
      if (uiSettings != null) {
        uiSettings.setCompassGravity(8388611);
      }
    }

    MapboxMap map = this.mapboxMap;
    if (map != null) {
      map.addOnMapClickListener(latLng -> onMapClick(mapboxMap, this, latLng));
    }

    // The default style is requested only when no style is current, so a later ready callback
    // after a style has loaded does not rebuild the components.
    if (this.currentStyle == null) {
      this.applyStyle(2131952571);
    }
  }

  private final void applyStyle(int style) {
    // Layers of the previous style are removed and the components cleared before the new style is
    // requested; onStyleLoaded then builds fresh components.
    this.unloadComponents();
    MapboxMap map = this.mapboxMap;
    if (map != null) {
      map.getCameraPosition();
    }

    this.currentStyle = null;
    map = this.mapboxMap;
    if (map != null) {
      // setStyle completes asynchronously; onStyleLoaded runs with the loaded style, and until
      // then currentStyle stays null.
      map.setStyle(new Style.Builder().fromUri(getString(style)), loadedStyle -> onStyleLoaded(this, loadedStyle));
    }
  }

  // Creates all map components for the freshly loaded style and restores a saved camera position.
  private static void onStyleLoaded(BaseMapFragment<?> fragment, Style style) {
    // When no map is stored, the callback builds nothing and leaves styleLoaded unchanged.
    MapboxMap map = fragment.mapboxMap;
    if (map != null) {
      fragment.currentStyle = style;
      fragment.featureComponent = new FeatureComponent(map, style, fragment.requireContext());
      fragment.symbolComponent = new AssistanceOverlay(style, fragment.requireActivity());
      fragment.trafficComponent = new BikeLocationOverlay(map, style, fragment.requireContext());
      // Unlike the other components, this one is given the fragment itself rather than the map.
      fragment.cameraComponent = new CameraComponent(fragment, style, fragment.requireContext());
      fragment.compassComponent = new RideLineOverlay(style, fragment.requireContext());
      fragment.locationComponent = new LocationComponent(map, style, fragment.requireContext());
      fragment.lightComponent = new LightComponent(style, fragment.requireContext());
      fragment.zoomComponent = new LocationInfoOverlay(style, fragment.requireContext());
      fragment.gestureComponent = new RangeOverlay(map, style, fragment.requireContext());
      fragment.buildingComponent = new BikeInfoWindowOverlay(style, fragment.requireContext());
      // The list order sets the order in which taps, bound fitting and style updates reach the
      // components.
      fragment.components = new ArrayList<>(Arrays.asList(new MapComponentOverlay<?, ?>[]{
              fragment.featureComponent, fragment.trafficComponent, fragment.cameraComponent,
              fragment.compassComponent, fragment.locationComponent, fragment.lightComponent,
              fragment.gestureComponent, fragment.zoomComponent, fragment.symbolComponent,
              fragment.buildingComponent}));
      // The camera is restored before onComponentsReady runs, so the subclass hook sees the
      // restored position.
      CameraPosition position = fragment.pendingCameraPosition;
      if (position != null) {
        MapboxMap currentMap = fragment.mapboxMap;
        if (currentMap != null) {
          currentMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
      }
      fragment.onComponentsReady();
      fragment.styleLoaded = true;
    }
  }

  private final void unloadComponents() {
    Style style = this.currentStyle;
    if (style != null) {
      // Layers are removed only when a style is present, since they were added to that style;
      // clearing happens either way.
      for (MapComponentOverlay<?, ?> mapComponentOverlay : this.components) {
        if (mapComponentOverlay != null) {
          mapComponentOverlay.removeLayers(style);
        }
      }
    }

    this.destroyComponents();
  }

  /**
   * Called after each completed applyStyle load, once every component getter returns a freshly
   * built component and any saved camera position has been applied.
   */
  public abstract void onComponentsReady();

  /**
   * Clears each component without removing its layers from the style; unloadComponents calls this
   * after the layers are gone.
   */
  public final void destroyComponents() {
    for (MapComponentOverlay<?, ?> mapComponentOverlay : this.components) {
      if (mapComponentOverlay != null) {
        mapComponentOverlay.clear();
      }
    }
  }

  /**
   * Unlike applyStyle, this does not rebuild components: componentUpdater hands the new style to
   * each existing one. The saved position is read only by onStyleLoaded, not by this style's
   * callback.
   */
  public final void switchStyle(int style, boolean keepZoom) {
    CameraPosition position = null;
    if (keepZoom) {
      MapboxMap map = this.mapboxMap;
      if (map != null) {
        position = map.getCameraPosition();
      }
    }

    this.pendingCameraPosition = position;
    MapboxMap map = this.mapboxMap;
    if (map != null) {
      map.setStyle(new Style.Builder().fromUri(getString(style)), loadedStyle -> componentUpdater(this, loadedStyle));
    }
  }

  /**
   * Returns Unit.INSTANCE when the setting was applied and null when there is no map or no UI
   * settings, so callers can tell whether it took effect.
   */
  public final Unit setGesturesEnabled(boolean enabled) {
    MapboxMap map = this.mapboxMap;
    if (map != null) {
      UiSettings uiSettings = map.getUiSettings();
      if (uiSettings != null) {
        uiSettings.setAllGesturesEnabled(enabled);
        return Unit.INSTANCE;
      }
    }
    return null;
  }

  // Moves the camera so that all non-skipped components are visible, never zooming in past maxZoom.
  public final void fitComponentBounds(boolean animate, int paddingDp, double maxZoom,
          ArrayList<MapComponentOverlay<? extends Object, ? extends Object>> componentsToSkip) {
    // Components are matched against the skip list with contains, that is, by equals.
    ArrayList<MapComponentOverlay<?, ?>> visibleComponents = new ArrayList<>();
    for (MapComponentOverlay<?, ?> component : this.components) {
      if (!componentsToSkip.contains(component)) {
        visibleComponents.add(component);
      }
    }

    ArrayList<LatLngBounds> componentBounds = new ArrayList<>();
    for (MapComponentOverlay<?, ?> component : visibleComponents) {
      LatLngBounds componentBound = component != null ? component.getBounds() : null;
      if (componentBound != null) {
        componentBounds.add(componentBound);
      }
    }

    // Each component's bounds are reduced to their corner points so the helper can compute one box
    // enclosing them all; components without bounds add no points.
    ArrayList<LatLng> points = new ArrayList<>();
    for (LatLngBounds componentBound : componentBounds) {
      points.addAll(Arrays.asList(componentBound.toLatLngs()));
    }

    LatLngBounds bounds = AppExtensionsKt.latLngBounds(points);
    CameraUpdate cameraUpdate;
    // With no combined bounds there is no camera update, so the camera does not move.
    if (bounds != null) {
      cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, paddingDp);
    } else {
      cameraUpdate = null;
    }

    MapboxMap map = this.mapboxMap;
    if (map != null) {
      CameraPosition position;
      Double currentZoom;
      if (cameraUpdate != null && (position = cameraUpdate.getCameraPosition(map)) != null) {
        currentZoom = position.zoom;
      } else {
        currentZoom = null;
      }

      // targetZoom starts at 13 and takes the fitted zoom only when that is 13 or more. Example:
      // fitted 15 with maxZoom 14 gives 15 > 14, so the camera centres on the bounds at zoom 14;
      // fitted 10 with maxZoom 12 keeps 13 > 12 and also centres at 12; fitted 10 with maxZoom 16
      // keeps the bounds update at zoom 10.
      double targetZoom = 13.0;
      if (currentZoom != null) {
        CameraPosition fittedPosition;
        Double fittedZoom;
        if (cameraUpdate != null && (fittedPosition = cameraUpdate.getCameraPosition(map)) != null) {
          fittedZoom = fittedPosition.zoom;
        } else {
          fittedZoom = null;
        }
        Objects.requireNonNull(fittedZoom);
        if (!(fittedZoom < 13.0)) {
          if (cameraUpdate != null) {
            CameraPosition targetPosition = cameraUpdate.getCameraPosition(map);
            if (targetPosition != null) {
              targetZoom = targetPosition.zoom;
            }
          }
        }
      }

      if (targetZoom > maxZoom) {
        cameraUpdate = bounds != null ? CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), maxZoom) : null;
      }
    }

    // animate chooses between an animated move and an instant jump to the same update.
    if (animate) {
      if (cameraUpdate != null) {
        MapboxMap currentMap = this.mapboxMap;
        if (currentMap != null) {
          currentMap.animateCamera(cameraUpdate);
        }
      }
    } else {
      if (cameraUpdate != null) {
        MapboxMap currentMap = this.mapboxMap;
        if (currentMap != null) {
          currentMap.moveCamera(cameraUpdate);
        }
      }
    }
  }

  // Passes features near the tapped point to each component; components without hits get their update action.
  private static boolean onMapClick(MapboxMap mapboxMap, BaseMapFragment<?> fragment, LatLng latLng) {
    // The tap is converted to screen pixels so that a 20 by 20 pixel box, 10 pixels on each side
    // of the point, can catch features near it.
    final PointF screenPoint = mapboxMap.getProjection().toScreenLocation(latLng);

    final RectF touchArea = new RectF(
             screenPoint.x - (float) 10,
             screenPoint.y - (float) 10,
             screenPoint.x + (float) 10,
             screenPoint.y + (float) 10
    );

    for (MapComponentOverlay component : fragment.components) {
      if (component != null) {
        // Only this component's own layer ids are queried, so each component receives just the
        // features from its layers.
        Collection layerKeys = component.getLayers().keySet();
        String[] layerIds = (String[]) layerKeys.toArray(new String[0]);
        List<Feature> features = mapboxMap.queryRenderedFeatures(touchArea, Arrays.copyOf(layerIds, layerIds.length));

        for (Feature feature : features) {
          component.onClick(feature, latLng);
        }

        // A component with no feature under the tap runs its update action instead, if it has one.
        if (features.isEmpty()) {
          Function0 action = component.getUpdateAction();
          if (action != null) {
            action.invoke();
          }
        }
      }
    }
    // Always returns false, so the click is not reported as handled.
    return false;
  }

  /**
   * Style-switch callback: passes the new style to each existing component in list order, without
   * recreating any of them or touching the camera.
   */
  private static void componentUpdater(BaseMapFragment<?> fragment, Style style) {
    for (MapComponentOverlay<?, ?> component : fragment.components) {
      if (component != null) {
        component.applyStyle(style);
      }
    }
  }

  public static final class BaseMapFragmentCompanion {
    private BaseMapFragmentCompanion() {
    }
  }

}
