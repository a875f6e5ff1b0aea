// Stand-in for Mapbox Maps SDK 9.2.1's SymbolLayer: the real one is a peer of a symbol layer in the native
// map core (libmapbox-gl.so, which no JVM here can load). This one keeps the layer's source, filter and
// properties in Java (see Layer); nothing is drawn.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class SymbolLayer extends Layer {

  public SymbolLayer(String layerId, String sourceId) {
    this.id = layerId;
    this.sourceId = sourceId;
  }

  public void setSourceLayer(String sourceLayer) {
    checkThread();
    nativeSetSourceLayer(sourceLayer);
  }

  public SymbolLayer withSourceLayer(String sourceLayer) {
    setSourceLayer(sourceLayer);
    return this;
  }

  public String getSourceId() {
    checkThread();
    return nativeGetSourceId();
  }

  public String getSourceLayer() {
    checkThread();
    return nativeGetSourceLayer();
  }

  public void setFilter(Expression filter) {
    checkThread();
    nativeSetFilter(filter != null ? filter.toArray() : null);
  }

  public SymbolLayer withFilter(Expression filter) {
    setFilter(filter);
    return this;
  }

  public Expression getFilter() {
    checkThread();
    return filterExpression();
  }

  public SymbolLayer withProperties(PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }

  public PropertyValue<String> getIconImage() {
    return property("icon-image");
  }

  public PropertyValue<Boolean> getIconAllowOverlap() {
    return property("icon-allow-overlap");
  }

  public PropertyValue<String> getIconAnchor() {
    return property("icon-anchor");
  }

  public PropertyValue<Float> getIconSize() {
    return property("icon-size");
  }
}
