// Stand-in for Mapbox Maps SDK 9.2.1's Layer: the real one keeps its state in the native map core
// (libmapbox-gl.so, which no JVM here can load). This one keeps the layer's id, source, filter, zoom
// range and its layout/paint properties in Java; the native-named methods are plain Java here, so the
// library's other layer classes still link against them.
package com.mapbox.mapboxsdk.style.layers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.utils.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
  private static final String TAG = "Mbgl-Layer";

  String id;
  String sourceId;
  private String sourceLayer;
  private Object[] filter;
  private float minZoom = 0f;
  private float maxZoom = 24f;
  private final Map<String, Object> properties = new LinkedHashMap<>();
  private boolean detached;

  protected Layer(long nativePtr) {
  }

  public Layer() {
  }

  protected void checkThread() {
    ThreadUtils.checkThread(TAG);
  }

  public void setProperties(PropertyValue<?>... properties) {
    if (detached) {
      return;
    }
    checkThread();
    for (PropertyValue<?> property : properties) {
      if (property instanceof LayoutPropertyValue) {
        nativeSetLayoutProperty(property.name, property.value);
      } else {
        nativeSetPaintProperty(property.name, property.value);
      }
    }
  }

  public String getId() {
    checkThread();
    return nativeGetId();
  }

  public PropertyValue<String> getVisibility() {
    checkThread();
    return new PropertyValue<>("visibility", (String) nativeGetVisibility());
  }

  public float getMinZoom() {
    checkThread();
    return nativeGetMinZoom();
  }

  public float getMaxZoom() {
    checkThread();
    return nativeGetMaxZoom();
  }

  public void setMinZoom(float zoom) {
    checkThread();
    nativeSetMinZoom(zoom);
  }

  public void setMaxZoom(float zoom) {
    checkThread();
    nativeSetMaxZoom(zoom);
  }

  // A property not set reads as null, as a style property left at its default.
  <T> PropertyValue<T> property(String name) {
    checkThread();
    @SuppressWarnings("unchecked")
    T value = (T) properties.get(name);
    return new PropertyValue<>(name, value);
  }

  protected String nativeGetId() {
    return id;
  }

  protected Object nativeGetVisibility() {
    Object visibility = properties.get("visibility");
    return visibility != null ? visibility : "visible";
  }

  protected void nativeSetLayoutProperty(String name, Object value) {
    setProperty(name, value);
  }

  protected void nativeSetPaintProperty(String name, Object value) {
    setProperty(name, value);
  }

  private void setProperty(String name, Object value) {
    if (value == null) {
      properties.remove(name);
    } else {
      properties.put(name, value);
    }
  }

  protected void nativeSetFilter(Object[] filter) {
    this.filter = filter;
  }

  protected JsonElement nativeGetFilter() {
    return filter != null ? new Gson().toJsonTree(filter) : null;
  }

  // The filter as the layer classes return it.
  Expression filterExpression() {
    JsonElement filter = nativeGetFilter();
    return filter != null ? Expression.Converter.convert(filter) : null;
  }

  protected void nativeSetSourceLayer(String sourceLayer) {
    this.sourceLayer = sourceLayer;
  }

  protected String nativeGetSourceLayer() {
    return sourceLayer;
  }

  protected String nativeGetSourceId() {
    return sourceId;
  }

  protected float nativeGetMinZoom() {
    return minZoom;
  }

  protected float nativeGetMaxZoom() {
    return maxZoom;
  }

  protected void nativeSetMinZoom(float zoom) {
    minZoom = zoom;
  }

  protected void nativeSetMaxZoom(float zoom) {
    maxZoom = zoom;
  }

  // There is no native peer.
  public long getNativePtr() {
    return 0L;
  }

  public void setDetached() {
    detached = true;
  }

  public boolean isDetached() {
    return detached;
  }
}
