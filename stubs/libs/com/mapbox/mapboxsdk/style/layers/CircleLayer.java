// Stand-in for Mapbox Maps SDK 9.2.1's CircleLayer: the real one is a peer of a circle layer in the native
// map core (libmapbox-gl.so, which no JVM here can load). This one keeps the layer's source, filter and
// properties in Java (see Layer); nothing is drawn.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class CircleLayer extends Layer {

  public CircleLayer(String layerId, String sourceId) {
    this.id = layerId;
    this.sourceId = sourceId;
  }

  public void setSourceLayer(String sourceLayer) {
    checkThread();
    nativeSetSourceLayer(sourceLayer);
  }

  public CircleLayer withSourceLayer(String sourceLayer) {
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

  public CircleLayer withFilter(Expression filter) {
    setFilter(filter);
    return this;
  }

  public Expression getFilter() {
    checkThread();
    return filterExpression();
  }

  public CircleLayer withProperties(PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }
}
