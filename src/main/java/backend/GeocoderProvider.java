package backend;

import android.content.Context;

import app.geocoding.GeocoderConfig;

/**
 * Holds what a geocoding request needs: the application context a platform Geocoder is built from,
 * and the settings.
 */
public final class GeocoderProvider {

    private final Context context;
    private final GeocoderConfig config;

    public GeocoderProvider(Context context, GeocoderConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public Context get() {
        return context;
    }

    public GeocoderConfig getConfig() {
        return config;
    }
}
