/*
 * Implements the route source by fetching a bike's recorded locations between two instants. Both
 * bounds are formatted as timestamp strings before the REST client is called.
 */
package app.api;

import app.source.RouteSource;

import com.privalio.drarorio.sdk.calls.CntRestCalls;
import com.privalio.drarorio.sdk.data.Location;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationRepository implements RouteSource {
    @Override
    public Observable<List<Location>> fetchLocations(int bikeId, Date from, Date till) {
        // Uses the same pattern as the other repositories, with seconds precision and a numeric
        // zone offset. A fresh formatter is built for each fetch.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        CntRestCalls client = RestKit.accessor.getCalls();
        String format = formatter.format(from);
        String format2 = formatter.format(till);
        return client.fetchWithBikeId(bikeId, format, format2);
    }
}
