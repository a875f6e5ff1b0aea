package app.nativeload;

import com.mapbox.mapboxsdk.LibraryLoaderProvider;

/**
 * Gives Mapbox a loader that passes each library name straight to System.loadLibrary.
 */
public class NativeLoaderProvider implements LibraryLoaderProvider {

    @Override
    public com.mapbox.mapboxsdk.LibraryLoader a() {
        return new NativeLibraryLoader();
    }

    private static class NativeLibraryLoader extends com.mapbox.mapboxsdk.LibraryLoader {
        @Override
        public void b(String name) {
            System.loadLibrary(name);
        }
    }
}
