// Stand-in for Mapbox Maps SDK 9.2.1's FileSource: the real one is the native map core's resource
// loader and cache (libmapbox-gl.so, which no JVM here can load). Nothing is fetched here; this one
// keeps the settings the SDK hands it (access token, API base URL, activation) and the cache paths,
// which are the app's own directories on this machine.
package com.mapbox.mapboxsdk.storage;

import android.content.Context;

public class FileSource {
  private static FileSource INSTANCE;
  private static String resourcesCachePath;
  private static String internalCachePath;

  private String accessToken;
  private String apiBaseUrl;
  private int activations;

  public static synchronized FileSource getInstance(Context context) {
    if (INSTANCE == null) {
      INSTANCE = new FileSource();
    }
    return INSTANCE;
  }

  public static void initializeFileDirsPaths(Context context) {
    getResourcesCachePath(context);
    getInternalCachePath(context);
  }

  public static synchronized String getResourcesCachePath(Context context) {
    if (resourcesCachePath == null) {
      resourcesCachePath = context.getFilesDir().getAbsolutePath();
    }
    return resourcesCachePath;
  }

  public static synchronized String getInternalCachePath(Context context) {
    if (internalCachePath == null) {
      internalCachePath = context.getCacheDir().getAbsolutePath();
    }
    return internalCachePath;
  }

  private FileSource() {
  }

  public synchronized boolean isActivated() {
    return activations > 0;
  }

  public synchronized void activate() {
    activations++;
  }

  public synchronized void deactivate() {
    if (activations > 0) {
      activations--;
    }
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setApiBaseUrl(String baseUrl) {
    this.apiBaseUrl = baseUrl;
  }
}
