// Stand-in for Mapbox's NativeConnectivityListener (mapbox-android-sdk 9.2.1), whose constructor
// starts the native map core (libmapbox-gl.so, an Android-only build that no JVM here can load).
// There is no native core here to tell: it keeps the last connectivity state it was given.
package com.mapbox.mapboxsdk.net;

class NativeConnectivityListener implements ConnectivityListener {
    private boolean connected;

    NativeConnectivityListener() {
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        this.connected = connected;
    }
}
