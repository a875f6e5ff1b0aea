/*
 * Gives the Mapbox SDK a library loader that loads each requested native library by name through
 * System.loadLibrary. A new loader instance is created on every request.
 */
package app.nativeload;

import com.mapbox.mapboxsdk.LibraryLoaderProvider;

public class NativeLoaderProvider implements LibraryLoaderProvider {

    @Override
    public com.mapbox.mapboxsdk.LibraryLoader getDefaultLibraryLoader() {
        return new NativeLibraryLoader();
    }

    private static class NativeLibraryLoader extends com.mapbox.mapboxsdk.LibraryLoader {
        @Override
        public void load(String name) {
            System.loadLibrary(name);
        }
    }
}
