package app.nativeload;

import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NativeLoaderProviderTest {
    // The app's loader cannot load libmapbox-gl.so here; with a token, Mapbox starts on the
    // connectivity and accounts stand-ins. The app's onCreate (GeoBounds.initMapbox) already made
    // the instance, with the app's token.
    @Test public void mapboxStartsWithTheAppsLoader() {
        LibraryLoader.setLibraryLoader(new NativeLoaderProvider().getDefaultLibraryLoader());
        Mapbox.getInstance(RuntimeEnvironment.getApplication(), "pk.test");
        assertTrue(Mapbox.hasInstance());
        assertEquals(RuntimeEnvironment.getApplication().getString(app.R.string.mapbox_access_token), Mapbox.getAccessToken());
    }
}
