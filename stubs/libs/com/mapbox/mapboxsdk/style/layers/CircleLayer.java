// Stand-in for Mapbox Maps SDK 9.2.1's CircleLayer: the real one is a peer of a circle layer in the native
// map core (libmapbox-gl.so, which no JVM here can load). This one keeps the layer's source and
// properties in Java (see Layer); nothing is drawn. Its callers (the app's camera and dealer overlays,
// the SDK's location layers) only build it and set its properties.
package com.mapbox.mapboxsdk.style.layers;

public class CircleLayer extends Layer {

  public CircleLayer(String layerId, String sourceId) {
    this.id = layerId;
    this.sourceId = sourceId;
  }

  public CircleLayer withProperties(PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }
}
