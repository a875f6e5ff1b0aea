// Stand-in for Mapbox Maps SDK 9.2.1's NativeMapView: the native map core and renderer
// (libmapbox-gl.so, an Android-only build) can't load on a JVM. This one keeps the map's state in
// Java -- the camera (with Web Mercator projection math for the screen <-> map conversions), the style
// URL/JSON, the style's sources, layers and images, and the annotations -- and draws nothing. A style
// "loads" on the next turn of the main looper: only asset:// and file:// styles are read (from this
// machine); remote style URLs are not fetched, so their own layers are absent. Rendered-feature
// queries hit the features of GeoJSON sources whose projected extent meets the queried box.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.CoordinateContainer;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.BasePointCollection;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.ProjectedMeters;
import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;
import com.mapbox.mapboxsdk.storage.FileSource;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.layers.TransitionOptions;
import com.mapbox.mapboxsdk.style.light.Light;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Camera calls go through setCamera, then cameraChanged. setCamera clamps zoom and pitch to their
 * limits, clamps the centre to the Mercator latitude range and any bounds, and brings the bearing
 * into [0, 360). cameraChanged sends the StateCallback notices at once or, for an animated change,
 * posts onCameraDidChange after the duration. Style calls edit the layer list and the source and
 * image maps. loadStyle tags its posted notices with a load counter, so only the latest style
 * finishes. Projection scales a 512-pixel tile by 2^zoom and the pixel ratio; rendered-feature and
 * annotation queries both reuse pixelForLatLng through meets.
 */
final class NativeMapView implements NativeMap {
  private static final double TILE_SIZE = 512.0;
  private static final double MAX_LATITUDE = 85.051128779806604;
  private static final double EARTH_RADIUS = 6378137.0;

  private final Context context;
  private final MapRenderer mapRenderer;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final float pixelRatio;
  private ViewCallback viewCallback;
  private StateCallback stateCallback;
  private boolean destroyed;

  // The camera; the view size and content padding are in pixels.
  private double latitude;
  private double longitude;
  private double zoom;
  private double bearing;
  private double pitch;
  private double[] contentPadding = new double[4];
  private double minZoom = 0.0;
  private double maxZoom = 25.5;
  private double minPitch = 0.0;
  private double maxPitch = 60.0;
  private LatLngBounds latLngBounds;
  private int width;
  private int height;
  private Runnable pendingTransition;

  // The style.
  private String styleUri = "";
  private String styleJson = "";
  private int styleLoads;
  private boolean styleLoaded;
  private final List<Layer> layers = new ArrayList<>();
  private final Map<String, Source> sources = new LinkedHashMap<>();
  private final Map<String, Image> images = new HashMap<>();
  private TransitionOptions transitionOptions = new TransitionOptions(300, 0);

  private final Map<Long, Annotation> annotations = new LinkedHashMap<>();
  private final Map<String, Float> annotationIconHeights = new HashMap<>();
  private long lastAnnotationId;

  private boolean debug;
  private boolean reachable;
  private boolean prefetchTiles = true;
  private int prefetchZoomDelta = 4;
  private boolean gestureInProgress;

  public NativeMapView(Context context, boolean crossSourceCollisions, ViewCallback viewCallback,
                       StateCallback stateCallback, MapRenderer mapRenderer) {
    this(context, context.getResources().getDisplayMetrics().density, crossSourceCollisions, viewCallback,
      stateCallback, mapRenderer);
  }

  /**
   * crossSourceCollisions is ignored here, whereas the SDK hands it to the native core to decide
   * whether symbols of different sources collide; the renderer is kept only to take the fps
   * listener.
   */
  public NativeMapView(Context context, float pixelRatio, boolean crossSourceCollisions, ViewCallback viewCallback,
                       StateCallback stateCallback, MapRenderer mapRenderer) {
    this.context = context;
    this.pixelRatio = pixelRatio;
    this.viewCallback = viewCallback;
    this.stateCallback = stateCallback;
    this.mapRenderer = mapRenderer;
  }

  // Like the real one, a destroyed map ignores the calls made on it.
  private boolean checkState(String call) {
    // The SDK's version also throws when called off the thread that made the map, and logs an
    // error naming the call once the map is destroyed; this one checks no thread and ignores the
    // call name.
    return destroyed;
  }

  @Override
  public void destroy() {
    destroyed = true;
    cancelTransitions();
    viewCallback = null;
    stateCallback = null;
  }

  @Override
  public boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public void resizeView(int width, int height) {
    if (checkState("resizeView")) {
      return;
    }
    this.width = width;
    this.height = height;
  }

  @Override
  public void onLowMemory() {
    // No tiles or glyphs are cached here, so there is nothing to let go.
  }

  // ---- Style ----------------------------------------------------------------------------------

  @Override
  public void setStyleUri(String url) {
    if (checkState("setStyleUri")) {
      return;
    }
    loadStyle(url, readLocalStyle(url));
  }

  @Override
  public String getStyleUri() {
    return checkState("getStyleUri") ? null : styleUri;
  }

  @Override
  public void setStyleJson(String newStyleJson) {
    if (checkState("setStyleJson")) {
      return;
    }
    loadStyle("", newStyleJson);
  }

  @Override
  public String getStyleJson() {
    return checkState("getStyleJson") ? null : styleJson;
  }

  // A new style replaces the old one's sources, layers and images; it has loaded on the next turn of
  // the main looper, unless another style was set meanwhile.
  private void loadStyle(String uri, String json) {
    // The style JSON is only stored, never parsed, so even a local style gets none of its own
    // sources or layers here, whereas the SDK's core builds them from it.
    layers.clear();
    sources.clear();
    images.clear();
    styleLoaded = false;
    styleUri = uri;
    styleJson = json;
    int load = ++styleLoads;
    stateCallback.onWillStartLoadingMap();
    handler.post(() -> {
      if (destroyed || load != styleLoads) {
        return;
      }
      styleLoaded = true;
      stateCallback.onDidFinishLoadingStyle();
      stateCallback.onDidFinishLoadingMap();
      render();
    });
  }

  private String readLocalStyle(String url) {
    try {
      if (url.startsWith("asset://")) {
        try (InputStream in = context.getAssets().open(url.substring("asset://".length()))) {
          return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
      } else if (url.startsWith("file://")) {
        return new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()),
          StandardCharsets.UTF_8);
      }
    } catch (IOException exception) {
      // An unreadable local style throws at once here; the SDK instead loads the style in the
      // background and reports the failure through onDidFailLoadingMap.
      throw new IllegalArgumentException("Cannot read the style " + url, exception);
    }
    return "";
  }

  @Override
  public boolean isFullyLoaded() {
    return !checkState("isFullyLoaded") && styleLoaded;
  }

  @Override
  public void addLayer(Layer layer) {
    if (checkState("addLayer")) {
      return;
    }
    insertLayer(layer, layers.size());
  }

  @Override
  public void addLayerBelow(Layer layer, String below) {
    if (checkState("addLayerBelow")) {
      return;
    }
    insertLayer(layer, layerIndex(below, "below"));
  }

  @Override
  public void addLayerAbove(Layer layer, String above) {
    if (checkState("addLayerAbove")) {
      return;
    }
    insertLayer(layer, layerIndex(above, "above") + 1);
  }

  @Override
  public void addLayerAt(Layer layer, int index) {
    if (checkState("addLayerAt")) {
      return;
    }
    if (index < 0 || index > layers.size()) {
      throw new CannotAddLayerException("Invalid index " + index + " for a style with " + layers.size() + " layers");
    }
    insertLayer(layer, index);
  }

  private int layerIndex(String id, String relation) {
    for (int i = 0; i < layers.size(); i++) {
      if (layers.get(i).getId().equals(id)) {
        return i;
      }
    }
    throw new CannotAddLayerException("There is no layer " + id + " to add a layer " + relation);
  }

  private void insertLayer(Layer layer, int index) {
    if (getLayer(layer.getId()) != null) {
      throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
    }
    layers.add(index, layer);
  }

  @Override
  public List<Layer> getLayers() {
    return checkState("getLayers") ? null : new ArrayList<>(layers);
  }

  @Override
  public Layer getLayer(String layerId) {
    if (checkState("getLayer")) {
      return null;
    }
    for (Layer layer : layers) {
      if (layer.getId().equals(layerId)) {
        return layer;
      }
    }
    return null;
  }

  @Override
  public boolean removeLayer(String layerId) {
    if (checkState("removeLayer")) {
      return false;
    }
    Layer layer = getLayer(layerId);
    return layer != null && removeLayer(layer);
  }

  @Override
  public boolean removeLayer(Layer layer) {
    return !checkState("removeLayer") && layers.remove(layer);
  }

  @Override
  public boolean removeLayerAt(int index) {
    if (checkState("removeLayerAt") || index < 0 || index >= layers.size()) {
      return false;
    }
    layers.remove(index);
    return true;
  }

  @Override
  public void addSource(Source source) {
    if (checkState("addSource")) {
      return;
    }
    if (sources.containsKey(source.getId())) {
      throw new CannotAddSourceException("Source " + source.getId() + " already exists");
    }
    sources.put(source.getId(), source);
  }

  @Override
  public List<Source> getSources() {
    return checkState("getSources") ? null : new ArrayList<>(sources.values());
  }

  @Override
  public Source getSource(String sourceId) {
    return checkState("getSource") ? null : sources.get(sourceId);
  }

  // A source still used by a layer stays.
  @Override
  public boolean removeSource(String sourceId) {
    if (checkState("removeSource") || !sources.containsKey(sourceId)) {
      return false;
    }
    for (Layer layer : layers) {
      if (sourceId.equals(sourceIdOf(layer))) {
        return false;
      }
    }
    sources.remove(sourceId);
    return true;
  }

  @Override
  public boolean removeSource(Source source) {
    return !checkState("removeSource") && sources.get(source.getId()) == source && removeSource(source.getId());
  }

  /**
   * Only symbol, line and fill layers yield a source id, so a source used only by another kind of
   * layer (circle, raster, heatmap) counts as unused in removeSource and is never queried, unlike
   * the SDK's core, which checks every layer.
   */
  private static String sourceIdOf(Layer layer) {
    if (layer instanceof SymbolLayer) {
      return ((SymbolLayer) layer).getSourceId();
    } else if (layer instanceof LineLayer) {
      return ((LineLayer) layer).getSourceId();
    } else if (layer instanceof FillLayer) {
      return ((FillLayer) layer).getSourceId();
    }
    return null;
  }

  @Override
  public void setTransitionOptions(TransitionOptions options) {
    transitionOptions = options;
  }

  @Override
  public TransitionOptions getTransitionOptions() {
    return transitionOptions;
  }

  @Override
  public void addImages(Image[] newImages) {
    if (checkState("addImages")) {
      return;
    }
    for (Image image : newImages) {
      images.put((String) imageField(image, "name"), image);
    }
  }

  @Override
  public void removeImage(String name) {
    if (checkState("removeImage")) {
      return;
    }
    images.remove(name);
  }

  @Override
  public Bitmap getImage(String name) {
    Image image = checkState("getImage") ? null : images.get(name);
    if (image == null) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap((int) imageField(image, "width"), (int) imageField(image, "height"),
      Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap((byte[]) imageField(image, "buffer")));
    return bitmap;
  }

  // Image keeps its pixels and name in private fields, which the real core reads natively.
  private static Object imageField(Image image, String name) {
    try {
      Field field = Image.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(image);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(exception);
    }
  }

  @Override
  public Light getLight() {
    throw new UnsupportedOperationException("The style's light belongs to the native renderer, which this stand-in replaces");
  }

  // ---- Camera ---------------------------------------------------------------------------------

  @Override
  public void jumpTo(LatLng center, double zoom, double pitch, double bearing, double[] padding) {
    if (checkState("jumpTo")) {
      return;
    }
    setCamera(center, given(zoom), given(bearing), given(pitch), padding);
    cameraChanged(false, 0);
  }

  @Override
  public void easeTo(LatLng center, double zoom, double bearing, double pitch, double[] padding, long duration,
                     boolean easingInterpolator) {
    // easingInterpolator is ignored and no intermediate cameras are produced, where the SDK eases
    // through frames with repeated onCameraIsChanging calls.
    if (checkState("easeTo")) {
      return;
    }
    setCamera(center, given(zoom), given(bearing), given(pitch), padding);
    cameraChanged(true, duration);
  }

  @Override
  public void flyTo(LatLng center, double zoom, double bearing, double pitch, double[] padding, long duration) {
    // There is no zoom-out-and-in arc as the SDK's flyTo makes: the camera is set straight to the
    // target, exactly as easeTo does.
    if (checkState("flyTo")) {
      return;
    }
    setCamera(center, given(zoom), given(bearing), given(pitch), padding);
    cameraChanged(true, duration);
  }

  @Override
  public void moveBy(double deltaX, double deltaY, long duration) {
    if (checkState("moveBy")) {
      return;
    }
    double[] center = viewportCenter();
    setCamera(latLngForPixel(new PointF((float) (center[0] - deltaX), (float) (center[1] - deltaY))),
      Double.NaN, Double.NaN, Double.NaN, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public CameraPosition getCameraPosition() {
    if (checkState("getCameraValues")) {
      return new CameraPosition.Builder().build();
    }
    return new CameraPosition.Builder()
      .target(new LatLng(latitude, longitude))
      .zoom(zoom)
      .bearing(bearing)
      .tilt(pitch)
      .padding(contentPadding.clone())
      .build();
  }

  @Override
  public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double pitch) {
    if (checkState("getCameraForLatLngBounds")) {
      return null;
    }
    return cameraFor(Arrays.asList(bounds.toLatLngs()), padding, bearing, pitch);
  }

  @Override
  public CameraPosition getCameraForGeometry(Geometry geometry, int[] padding, double bearing, double pitch) {
    if (checkState("getCameraForGeometry")) {
      return null;
    }
    List<LatLng> points = new ArrayList<>();
    for (Point point : pointsOf(geometry)) {
      points.add(new LatLng(point.latitude(), point.longitude()));
    }
    return cameraFor(points, padding, bearing, pitch);
  }

  // The camera that shows the points as large as the view less the padding (left, top, right, bottom)
  // allows, with the given bearing and pitch.
  private CameraPosition cameraFor(List<LatLng> points, int[] padding, double bearing, double pitch) {
    int[] insets = padding != null ? padding : new int[4];
    double worldSize = worldSize(0);
    double minX = Double.MAX_VALUE;
    double minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;
    for (LatLng point : points) {
      double[] rotated = rotate(project(point.getLatitude(), point.getLongitude(), worldSize), -bearing);
      minX = Math.min(minX, rotated[0]);
      maxX = Math.max(maxX, rotated[0]);
      minY = Math.min(minY, rotated[1]);
      maxY = Math.max(maxY, rotated[1]);
    }
    double availableWidth = width - insets[0] - insets[2];
    double availableHeight = height - insets[1] - insets[3];
    double fitZoom;
    if (maxX - minX == 0 && maxY - minY == 0) {
      fitZoom = maxZoom;
    } else if (availableWidth <= 0 || availableHeight <= 0) {
      fitZoom = minZoom;
    } else {
      double scale = Math.min(availableWidth / (maxX - minX), availableHeight / (maxY - minY));
      fitZoom = Math.log(scale) / Math.log(2);
    }
    fitZoom = clamp(fitZoom, minZoom, maxZoom);
    // The points' middle goes to the middle of the padded area.
    double scale = Math.pow(2, fitZoom);
    double[] target = rotate(new double[] {
      (minX + maxX) / 2 - (insets[0] - insets[2]) / 2.0 / scale,
      (minY + maxY) / 2 - (insets[1] - insets[3]) / 2.0 / scale}, bearing);
    return new CameraPosition.Builder()
      .target(unproject(target[0], target[1], worldSize))
      .zoom(fitZoom)
      .bearing(bearing)
      .tilt(pitch)
      .build();
  }

  @Override
  public void resetPosition() {
    if (checkState("resetPosition")) {
      return;
    }
    setCamera(new LatLng(0, 0), 0, 0, 0, null);
    cameraChanged(false, 0);
  }

  @Override
  public void setLatLng(LatLng latLng, long duration) {
    if (checkState("setLatLng")) {
      return;
    }
    setCamera(latLng, Double.NaN, Double.NaN, Double.NaN, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public LatLng getLatLng() {
    return checkState("") ? new LatLng() : new LatLng(latitude, longitude);
  }

  @Override
  public void setLatLngBounds(LatLngBounds latLngBounds) {
    if (checkState("setLatLngBounds")) {
      return;
    }
    this.latLngBounds = latLngBounds;
    setCamera(new LatLng(latitude, longitude), Double.NaN, Double.NaN, Double.NaN, null);
  }

  @Override
  public void setVisibleCoordinateBounds(LatLng[] coordinates, RectF padding, double direction, long duration) {
    if (checkState("setVisibleCoordinateBounds")) {
      return;
    }
    int[] insets = {(int) padding.left, (int) padding.top, (int) padding.right, (int) padding.bottom};
    CameraPosition camera = cameraFor(Arrays.asList(coordinates), insets, direction >= 0 ? direction : bearing, pitch);
    setCamera(camera.target, camera.zoom, camera.bearing, camera.tilt, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public void setPitch(double pitch, long duration) {
    if (checkState("setPitch")) {
      return;
    }
    setCamera(null, Double.NaN, Double.NaN, pitch, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public double getPitch() {
    return checkState("getPitch") ? 0 : pitch;
  }

  @Override
  public void setZoom(double zoom, PointF focalPoint, long duration) {
    if (checkState("setZoom")) {
      return;
    }
    LatLng fixed = latLngForPixel(focalPoint);
    setCamera(null, zoom, Double.NaN, Double.NaN, null);
    keepAt(fixed, focalPoint);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public double getZoom() {
    return checkState("getZoom") ? 0 : zoom;
  }

  @Override
  public void setMinZoom(double zoom) {
    if (checkState("setMinZoom")) {
      return;
    }
    minZoom = zoom;
    setCamera(null, this.zoom, Double.NaN, Double.NaN, null);
  }

  @Override
  public double getMinZoom() {
    return checkState("getMinZoom") ? 0 : minZoom;
  }

  @Override
  public void setMaxZoom(double zoom) {
    if (checkState("setMaxZoom")) {
      return;
    }
    maxZoom = zoom;
    setCamera(null, this.zoom, Double.NaN, Double.NaN, null);
  }

  @Override
  public double getMaxZoom() {
    return checkState("getMaxZoom") ? 0 : maxZoom;
  }

  @Override
  public void setMinPitch(double pitch) {
    if (checkState("setMinPitch")) {
      return;
    }
    minPitch = pitch;
    setCamera(null, Double.NaN, Double.NaN, this.pitch, null);
  }

  @Override
  public double getMinPitch() {
    return checkState("getMinPitch") ? 0 : minPitch;
  }

  @Override
  public void setMaxPitch(double pitch) {
    if (checkState("setMaxPitch")) {
      return;
    }
    maxPitch = pitch;
    setCamera(null, Double.NaN, Double.NaN, this.pitch, null);
  }

  @Override
  public double getMaxPitch() {
    return checkState("getMaxPitch") ? 0 : maxPitch;
  }

  @Override
  public void resetZoom() {
    if (checkState("resetZoom")) {
      return;
    }
    setCamera(null, 0, Double.NaN, Double.NaN, null);
    cameraChanged(false, 0);
  }

  // Turns the map by the angle between the two points as seen from the middle of the view.
  @Override
  public void rotateBy(double startX, double startY, double endX, double endY, long duration) {
    if (checkState("rotateBy")) {
      return;
    }
    double[] center = viewportCenter();
    double start = Math.atan2(startY - center[1], startX - center[0]);
    double end = Math.atan2(endY - center[1], endX - center[0]);
    setCamera(null, Double.NaN, bearing - Math.toDegrees(end - start), Double.NaN, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public void setContentPadding(double[] padding) {
    if (checkState("setContentPadding")) {
      return;
    }
    contentPadding = padding.clone();
  }

  @Override
  public double[] getContentPadding() {
    return checkState("getContentPadding") ? new double[4] : contentPadding.clone();
  }

  @Override
  public void setBearing(double degrees, long duration) {
    if (checkState("setBearing")) {
      return;
    }
    setCamera(null, Double.NaN, degrees, Double.NaN, null);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public void setBearing(double degrees, double focalX, double focalY, long duration) {
    if (checkState("setBearing")) {
      return;
    }
    PointF focalPoint = new PointF((float) focalX, (float) focalY);
    LatLng fixed = latLngForPixel(focalPoint);
    setCamera(null, Double.NaN, degrees, Double.NaN, null);
    keepAt(fixed, focalPoint);
    cameraChanged(duration > 0, duration);
  }

  @Override
  public double getBearing() {
    return checkState("getBearing") ? 0 : bearing;
  }

  @Override
  public void resetNorth() {
    if (checkState("resetNorth")) {
      return;
    }
    setCamera(null, Double.NaN, 0, Double.NaN, null);
    cameraChanged(true, 500);
  }

  // An animation ends with its notice: cancelling sends that notice now.
  @Override
  public void cancelTransitions() {
    if (pendingTransition != null) {
      Runnable transition = pendingTransition;
      handler.removeCallbacks(transition);
      transition.run();
    }
  }

  // A camera update leaves -1 in the zoom, bearing and tilt it does not set.
  private static double given(double value) {
    return value == -1 ? Double.NaN : value;
  }

  // NaN (or null) leaves that part of the camera as it is.
  private void setCamera(LatLng center, double zoom, double bearing, double pitch, double[] padding) {
    if (center != null) {
      double lat = clamp(center.getLatitude(), -MAX_LATITUDE, MAX_LATITUDE);
      double lng = center.getLongitude();
      if (latLngBounds != null) {
        lat = clamp(lat, latLngBounds.getLatSouth(), latLngBounds.getLatNorth());
        lng = clamp(lng, latLngBounds.getLonWest(), latLngBounds.getLonEast());
      }
      latitude = lat;
      longitude = new LatLng(lat, lng).wrap().getLongitude();
    }
    if (!Double.isNaN(zoom)) {
      this.zoom = clamp(zoom, minZoom, maxZoom);
    }
    if (!Double.isNaN(bearing)) {
      this.bearing = ((bearing % 360) + 360) % 360;
    }
    if (!Double.isNaN(pitch)) {
      this.pitch = clamp(pitch, minPitch, maxPitch);
    }
    if (padding != null) {
      contentPadding = padding.clone();
    }
  }

  // Moves the camera so that the point is back under the given pixel.
  private void keepAt(LatLng point, PointF pixel) {
    PointF now = pixelForLatLng(point);
    double[] center = viewportCenter();
    setCamera(latLngForPixel(new PointF((float) (center[0] + now.x - pixel.x), (float) (center[1] + now.y - pixel.y))),
      Double.NaN, Double.NaN, Double.NaN, null);
  }

  // The camera has already reached its target; an animated change tells so when its time is up.
  private void cameraChanged(boolean animated, long duration) {
    cancelTransitions();
    stateCallback.onCameraWillChange(animated);
    stateCallback.onCameraIsChanging();
    if (!animated) {
      stateCallback.onCameraDidChange(false);
      render();
      return;
    }
    pendingTransition = () -> {
      pendingTransition = null;
      if (!destroyed) {
        stateCallback.onCameraDidChange(true);
        render();
      }
    };
    handler.postDelayed(pendingTransition, Math.max(duration, 0));
  }

  // A frame is "rendered" by telling the listeners so; nothing is drawn.
  private void render() {
    if (!styleLoaded || destroyed) {
      return;
    }
    stateCallback.onWillStartRenderingMap();
    stateCallback.onWillStartRenderingFrame();
    stateCallback.onDidFinishRenderingFrame(true);
    stateCallback.onDidFinishRenderingMap(true);
    stateCallback.onDidBecomeIdle();
  }

  // ---- Projection (Web Mercator, 512-pixel tiles, in screen pixels) ---------------------------

  private double worldSize(double zoom) {
    return TILE_SIZE * Math.pow(2, zoom) * pixelRatio;
  }

  private static double[] project(double latitude, double longitude, double worldSize) {
    double sin = Math.sin(Math.toRadians(clamp(latitude, -MAX_LATITUDE, MAX_LATITUDE)));
    return new double[] {
      (longitude + 180) / 360 * worldSize,
      (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize};
  }

  private static LatLng unproject(double x, double y, double worldSize) {
    double n = Math.PI - 2 * Math.PI * clamp(y, 0, worldSize) / worldSize;
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / worldSize * 360 - 180).wrap();
  }

  // Turns a vector on the screen (y down) clockwise by the given degrees.
  private static double[] rotate(double[] vector, double degrees) {
    double angle = Math.toRadians(degrees);
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    return new double[] {vector[0] * cos - vector[1] * sin, vector[0] * sin + vector[1] * cos};
  }

  // Where the camera's target shows: the middle of the view less the content padding.
  private double[] viewportCenter() {
    return new double[] {
      contentPadding[0] + (width - contentPadding[0] - contentPadding[2]) / 2,
      contentPadding[1] + (height - contentPadding[1] - contentPadding[3]) / 2};
  }

  /**
   * Pitch is left out of the projection, so a tilted camera maps points as if it looked straight
   * down, unlike the SDK, which projects with perspective; latLngForPixel,
   * getVisibleCoordinateBounds and both kinds of query share this.
   */
  @Override
  public PointF pixelForLatLng(LatLng latLng) {
    if (checkState("pixelForLatLng")) {
      return new PointF();
    }
    double worldSize = worldSize(zoom);
    double[] point = project(latLng.getLatitude(), latLng.getLongitude(), worldSize);
    double[] target = project(latitude, longitude, worldSize);
    double[] offset = rotate(new double[] {point[0] - target[0], point[1] - target[1]}, -bearing);
    double[] center = viewportCenter();
    return new PointF((float) (center[0] + offset[0]), (float) (center[1] + offset[1]));
  }

  @Override
  public void pixelsForLatLngs(double[] input, double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      PointF pixel = pixelForLatLng(new LatLng(input[i], input[i + 1]));
      output[i] = pixel.x;
      output[i + 1] = pixel.y;
    }
  }

  @Override
  public LatLng latLngForPixel(PointF pixel) {
    if (checkState("latLngForPixel")) {
      return new LatLng();
    }
    double[] center = viewportCenter();
    double[] offset = rotate(new double[] {pixel.x - center[0], pixel.y - center[1]}, bearing);
    double worldSize = worldSize(zoom);
    double[] target = project(latitude, longitude, worldSize);
    return unproject(target[0] + offset[0], target[1] + offset[1], worldSize);
  }

  @Override
  public void latLngsForPixels(double[] input, double[] output) {
    for (int i = 0; i + 1 < input.length; i += 2) {
      LatLng latLng = latLngForPixel(new PointF((float) input[i], (float) input[i + 1]));
      output[i] = latLng.getLatitude();
      output[i + 1] = latLng.getLongitude();
    }
  }

  // Output: north, east, south, west of the view's corners.
  @Override
  public void getVisibleCoordinateBounds(double[] output) {
    if (checkState("getVisibleCoordinateBounds")) {
      return;
    }
    LatLngBounds.Builder bounds = new LatLngBounds.Builder();
    for (float[] corner : new float[][] {{0, 0}, {width, 0}, {0, height}, {width, height}}) {
      bounds.include(latLngForPixel(new PointF(corner[0], corner[1])));
    }
    LatLngBounds visible = bounds.build();
    output[0] = visible.getLatNorth();
    output[1] = visible.getLonEast();
    output[2] = visible.getLatSouth();
    output[3] = visible.getLonWest();
  }

  @Override
  public double getMetersPerPixelAtLatitude(double lat) {
    if (checkState("getMetersPerPixelAtLatitude")) {
      return 0;
    }
    return Math.cos(Math.toRadians(lat)) * 2 * Math.PI * EARTH_RADIUS / worldSize(zoom);
  }

  @Override
  public ProjectedMeters projectedMetersForLatLng(LatLng latLng) {
    if (checkState("projectedMetersForLatLng")) {
      return null;
    }
    double lat = Math.toRadians(clamp(latLng.getLatitude(), -MAX_LATITUDE, MAX_LATITUDE));
    return new ProjectedMeters(EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + lat / 2)),
      EARTH_RADIUS * Math.toRadians(latLng.getLongitude()));
  }

  @Override
  public LatLng latLngForProjectedMeters(ProjectedMeters projectedMeters) {
    if (checkState("latLngForProjectedMeters")) {
      return new LatLng();
    }
    return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(projectedMeters.getNorthing() / EARTH_RADIUS)) - Math.PI / 2),
      Math.toDegrees(projectedMeters.getEasting() / EARTH_RADIUS));
  }

  // ---- Rendered features ----------------------------------------------------------------------

  @Override
  public List<Feature> queryRenderedFeatures(PointF coordinates, String[] layerIds, Expression filter) {
    return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), layerIds, filter);
  }

  // The features of the visible layers (top first) whose GeoJSON source holds a feature whose
  // projected extent meets the box. Filters are not evaluated here.
  @Override
  public List<Feature> queryRenderedFeatures(RectF coordinates, String[] layerIds, Expression filter) {
    List<Feature> hits = new ArrayList<>();
    if (checkState("queryRenderedFeatures")) {
      return hits;
    }
    if (filter != null) {
      throw new UnsupportedOperationException("The NativeMapView stand-in evaluates no filter expressions");
    }
    List<String> wanted = layerIds != null && layerIds.length > 0 ? Arrays.asList(layerIds) : null;
    for (int i = layers.size() - 1; i >= 0; i--) {
      Layer layer = layers.get(i);
      if ((wanted != null && !wanted.contains(layer.getId())) || "none".equals(layer.getVisibility().getValue())
        || zoom < layer.getMinZoom() || zoom >= layer.getMaxZoom()) {
        continue;
      }
      Source source = sources.get(sourceIdOf(layer));
      if (!(source instanceof GeoJsonSource)) {
        continue;
      }
      for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
        List<LatLng> points = new ArrayList<>();
        for (Point point : pointsOf(feature.geometry())) {
          points.add(new LatLng(point.latitude(), point.longitude()));
        }
        if (meets(points, coordinates)) {
          hits.add(feature);
        }
      }
    }
    return hits;
  }

  private static List<Point> pointsOf(Object geometry) {
    List<Point> points = new ArrayList<>();
    if (geometry instanceof Point) {
      points.add((Point) geometry);
    } else if (geometry instanceof GeometryCollection) {
      for (Geometry part : ((GeometryCollection) geometry).geometries()) {
        points.addAll(pointsOf(part));
      }
    } else if (geometry instanceof CoordinateContainer) {
      points.addAll(pointsOf(((CoordinateContainer<?>) geometry).coordinates()));
    } else if (geometry instanceof List) {
      for (Object part : (List<?>) geometry) {
        points.addAll(pointsOf(part));
      }
    }
    return points;
  }

  // Whether the points' extent on the screen meets the box (in pixels).
  private boolean meets(List<LatLng> points, RectF box) {
    if (points.isEmpty()) {
      return false;
    }
    float left = Float.MAX_VALUE;
    float top = Float.MAX_VALUE;
    float right = -Float.MAX_VALUE;
    float bottom = -Float.MAX_VALUE;
    for (LatLng point : points) {
      PointF pixel = pixelForLatLng(point);
      left = Math.min(left, pixel.x);
      right = Math.max(right, pixel.x);
      top = Math.min(top, pixel.y);
      bottom = Math.max(bottom, pixel.y);
    }
    return left <= box.right && box.left <= right && top <= box.bottom && box.top <= bottom;
  }

  // ---- Annotations ----------------------------------------------------------------------------

  @Override
  public long addMarker(Marker marker) {
    return addAnnotation(marker);
  }

  @Override
  public long[] addMarkers(List<Marker> markers) {
    return addAnnotations(markers);
  }

  @Override
  public long addPolyline(Polyline polyline) {
    return addAnnotation(polyline);
  }

  @Override
  public long[] addPolylines(List<Polyline> polylines) {
    return addAnnotations(polylines);
  }

  @Override
  public long addPolygon(Polygon polygon) {
    return addAnnotation(polygon);
  }

  @Override
  public long[] addPolygons(List<Polygon> polygons) {
    return addAnnotations(polygons);
  }

  private long addAnnotation(Annotation annotation) {
    if (checkState("addAnnotation")) {
      return 0;
    }
    long id = ++lastAnnotationId;
    annotations.put(id, annotation);
    return id;
  }

  private long[] addAnnotations(List<? extends Annotation> list) {
    long[] ids = new long[list.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = addAnnotation(list.get(i));
    }
    return ids;
  }

  @Override
  public void updateMarker(Marker marker) {
    updateAnnotation(marker);
  }

  @Override
  public void updatePolygon(Polygon polygon) {
    updateAnnotation(polygon);
  }

  @Override
  public void updatePolyline(Polyline polyline) {
    updateAnnotation(polyline);
  }

  private void updateAnnotation(Annotation annotation) {
    if (!checkState("updateAnnotation") && annotations.containsKey(annotation.getId())) {
      annotations.put(annotation.getId(), annotation);
    }
  }

  @Override
  public void removeAnnotation(long id) {
    if (!checkState("removeAnnotation")) {
      annotations.remove(id);
    }
  }

  @Override
  public void removeAnnotations(long[] ids) {
    for (long id : ids) {
      removeAnnotation(id);
    }
  }

  // The boxes come in density-independent pixels (see getDensityDependantRectangle).
  @Override
  public long[] queryPointAnnotations(RectF rect) {
    return queryAnnotations(rect, true);
  }

  @Override
  public long[] queryShapeAnnotations(RectF rect) {
    return queryAnnotations(rect, false);
  }

  private long[] queryAnnotations(RectF rect, boolean markers) {
    if (checkState("queryAnnotations")) {
      return new long[0];
    }
    RectF box = new RectF(rect.left * pixelRatio, rect.top * pixelRatio, rect.right * pixelRatio,
      rect.bottom * pixelRatio);
    List<Long> ids = new ArrayList<>();
    for (Map.Entry<Long, Annotation> entry : annotations.entrySet()) {
      Annotation annotation = entry.getValue();
      List<LatLng> points;
      if (markers && annotation instanceof Marker) {
        points = Arrays.asList(((Marker) annotation).getPosition());
      } else if (!markers && annotation instanceof BasePointCollection) {
        points = ((BasePointCollection) annotation).getPoints();
      } else {
        continue;
      }
      if (meets(points, box)) {
        ids.add(entry.getKey());
      }
    }
    long[] result = new long[ids.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = ids.get(i);
    }
    return result;
  }

  @Override
  public void addAnnotationIcon(String symbol, int width, int height, float scale, byte[] pixels) {
    if (!checkState("addAnnotationIcon")) {
      annotationIconHeights.put(symbol, height / scale);
    }
  }

  @Override
  public void removeAnnotationIcon(String symbol) {
    if (!checkState("removeAnnotationIcon")) {
      annotationIconHeights.remove(symbol);
    }
  }

  // An annotation icon is centred on its point, so its top is half its height above it.
  @Override
  public double getTopOffsetPixelsForAnnotationSymbol(String symbolName) {
    Float iconHeight = checkState("getTopOffsetPixelsForAnnotationSymbol") ? null : annotationIconHeights.get(symbolName);
    return iconHeight != null ? -iconHeight / 2 : 0;
  }

  @Override
  public RectF getDensityDependantRectangle(RectF rectangle) {
    return new RectF(rectangle.left / pixelRatio, rectangle.top / pixelRatio, rectangle.right / pixelRatio,
      rectangle.bottom / pixelRatio);
  }

  // ---- Settings -------------------------------------------------------------------------------

  @Override
  public void setOnFpsChangedListener(MapboxMap.OnFpsChangedListener listener) {
    mapRenderer.setOnFpsChangedListener(listener);
  }

  @Override
  public void setDebug(boolean debug) {
    // Only stored: no tile borders or other debug overlay is drawn, as the SDK's core does when
    // this is on.
    this.debug = debug;
  }

  @Override
  public boolean getDebug() {
    return debug;
  }

  @Override
  public void setReachability(boolean status) {
    reachable = status;
  }

  @Override
  public void setApiBaseUrl(String baseUrl) {
    FileSource.getInstance(context).setApiBaseUrl(baseUrl);
  }

  @Override
  public void setPrefetchTiles(boolean enable) {
    // Prefetch settings are only kept, since no tiles are ever loaded here, where the SDK's core
    // uses them to load lower-zoom tiles ahead.
    prefetchTiles = enable;
  }

  @Override
  public boolean getPrefetchTiles() {
    return prefetchTiles;
  }

  @Override
  public void setPrefetchZoomDelta(int delta) {
    prefetchZoomDelta = delta;
  }

  @Override
  public int getPrefetchZoomDelta() {
    return prefetchZoomDelta;
  }

  @Override
  public void setGestureInProgress(boolean inProgress) {
    gestureInProgress = inProgress;
  }

  @Override
  public float getPixelRatio() {
    return pixelRatio;
  }

  @Override
  public void triggerRepaint() {
    render();
  }

  // There is no native peer.
  @Override
  public long getNativePtr() {
    return 0L;
  }

  // The snapshot is the view's own content: the map itself draws nothing.
  @Override
  public void addSnapshotCallback(MapboxMap.SnapshotReadyCallback callback) {
    if (checkState("addSnapshotCallback")) {
      return;
    }
    handler.post(() -> {
      if (!destroyed) {
        callback.onSnapshotReady(viewCallback.getViewContent());
      }
    });
  }

  private static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  public interface ViewCallback {
    Bitmap getViewContent();
  }

  interface StyleCallback {
    void onWillStartLoadingMap();

    void onDidFinishLoadingStyle();
  }

  interface StateCallback extends StyleCallback {
    void onCameraWillChange(boolean animated);

    void onCameraIsChanging();

    void onCameraDidChange(boolean animated);

    void onDidFinishLoadingMap();

    void onDidFailLoadingMap(String error);

    void onWillStartRenderingFrame();

    void onDidFinishRenderingFrame(boolean fully);

    void onWillStartRenderingMap();

    void onDidFinishRenderingMap(boolean fully);

    void onDidBecomeIdle();

    void onSourceChanged(String sourceId);

    void onStyleImageMissing(String imageId);

    boolean onCanRemoveUnusedStyleImage(String imageId);
  }
}
