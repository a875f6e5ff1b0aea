// Stand-in for Mapbox Maps SDK 9.2.1's Source: the real one is a peer of a source in the native map
// core (libmapbox-gl.so, which no JVM here can load). This one keeps the source's id in Java.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.utils.ThreadUtils;

public abstract class Source {
  private static final String TAG = "Mbgl-Source";

  String id;
  protected boolean detached;

  protected Source(long nativePtr) {
  }

  public Source() {
  }

  protected void checkThread() {
    ThreadUtils.checkThread(TAG);
  }

  public String getId() {
    checkThread();
    return id;
  }

  // A source made in Java carries no attribution; it is read from a fetched style's sources.
  public String getAttribution() {
    checkThread();
    return null;
  }

  // There is no native peer.
  public long getNativePtr() {
    return 0L;
  }

  public void setDetached() {
    detached = true;
  }
}
