// Stand-in for Mapbox Maps SDK 9.2.1's GeoJsonSource: the real one hands its GeoJSON to the native map
// core (libmapbox-gl.so, which no JVM here can load). This one keeps the features it is given in Java;
// nothing is tiled or clustered, so its options (which shape rendered tiles) are not used.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
  private List<Feature> features = Collections.emptyList();

  public GeoJsonSource(String id) {
    this(id, (GeoJsonOptions) null);
  }

  public GeoJsonSource(String id, GeoJsonOptions options) {
    this.id = id;
  }

  public GeoJsonSource(String id, FeatureCollection features) {
    this(id, features, null);
  }

  public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
    this(id, options);
    setGeoJson(features);
  }

  public GeoJsonSource(String id, Feature feature) {
    this(id, feature, null);
  }

  public GeoJsonSource(String id, Feature feature, GeoJsonOptions options) {
    this(id, options);
    setGeoJson(feature);
  }

  public GeoJsonSource(String id, Geometry geometry) {
    this(id, geometry, null);
  }

  public GeoJsonSource(String id, Geometry geometry, GeoJsonOptions options) {
    this(id, options);
    setGeoJson(geometry);
  }

  public void setGeoJson(Feature feature) {
    setFeatures(feature != null ? Collections.singletonList(feature) : null);
  }

  public void setGeoJson(Geometry geometry) {
    setFeatures(geometry != null ? Collections.singletonList(Feature.fromGeometry(geometry)) : null);
  }

  public void setGeoJson(FeatureCollection features) {
    setFeatures(features != null ? features.features() : null);
  }

  // Takes a FeatureCollection, a Feature or a bare geometry.
  public void setGeoJson(String json) {
    String type = JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
    if (type.equals("FeatureCollection")) {
      setGeoJson(FeatureCollection.fromJson(json));
    } else if (type.equals("Feature")) {
      setGeoJson(Feature.fromJson(json));
    } else {
      setGeoJson(Feature.fromJson("{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + json + "}"));
    }
  }

  private void setFeatures(List<Feature> features) {
    if (detached) {
      return;
    }
    checkThread();
    this.features = features != null ? new ArrayList<>(features) : Collections.emptyList();
  }

  // Filters are not evaluated here: with no filter it answers every feature the source holds.
  public List<Feature> querySourceFeatures(Expression filter) {
    checkThread();
    if (filter != null) {
      throw new UnsupportedOperationException("The GeoJsonSource stand-in evaluates no filter expressions");
    }
    return new ArrayList<>(features);
  }
}
