package backend;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Turns the platform Geocoder's answer into the list a request emits: no answer becomes an empty
 * list, and in debug mode every address is logged.
 */
public final class ResultParser {

    private final GeocoderProvider provider;

    public ResultParser(GeocoderProvider provider) {
        this.provider = provider;
    }

    public List<Address> parse(List<Address> results) {
        List<Address> addresses = results != null ? results : new ArrayList<>();
        if (provider.getConfig().isDebug()) {
            for (Address address : addresses) {
                Timber.Forest.d("Geocoded address: %s", address);
            }
        }
        return addresses;
    }
}
