// Stand-in for Mapbox Maps SDK 9.2.1's MapRenderer: the real one drives the native renderer
// (libmapbox-gl.so, which no JVM here can load) on an OpenGL surface. Here there is no GL surface and
// nothing is drawn: the renderer reports its surface as created on the main thread right after it is
// made, so the MapView goes on to build its map; frames are never rendered.
package com.mapbox.mapboxsdk.maps.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MapRenderer implements MapRendererScheduler {
  private MapboxMap.OnFpsChangedListener onFpsChangedListener;
  private int maximumFps;
  private boolean surfaceCreated;

  public MapRenderer(Context context, String localIdeographFontFamily) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!surfaceCreated) {
        onSurfaceCreated(null, null);
      }
    });
  }

  public void onStart() {
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onStop() {
  }

  public void onDestroy() {
  }

  public void setOnFpsChangedListener(MapboxMap.OnFpsChangedListener listener) {
    onFpsChangedListener = listener;
  }

  protected void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
    surfaceCreated = true;
  }

  // The map's size comes from its view (NativeMapView.resizeView).
  protected void onSurfaceChanged(GL10 gl, int width, int height) {
  }

  protected void onSurfaceDestroyed() {
    surfaceCreated = false;
  }

  // No frame is drawn, so the fps listener is never called.
  protected void onDrawFrame(GL10 gl) {
  }

  protected void nativeReset() {
    surfaceCreated = false;
  }

  public void setMaximumFps(int fps) {
    maximumFps = fps;
  }
}
