/*
 * Manages a bike's geofences through the REST client: listing, creating, patching, deleting, and
 * fetching statistics for a date range. createGeofenceAt builds a geofence from its parts and
 * hands it to createGeofence2. createGeofence2 posts the geofence under the bike id stored inside
 * that object, so both creation paths end in the same call.
 */
package app.api;

import app.sources.GeofenceSource;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;
import com.privalio.drarorio.sdk.data.LatLong;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GeofenceRepository implements GeofenceSource {
    private final String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return formatter.format(date);
    }

    @Override
    public Observable<List<Geofence>> fetchAllGeofences2(int bikeId) {
        return RestKit.accessor.getCalls().fetchAllGeofences(bikeId);
    }

    public Observable<Geofence> createGeofenceAt(int it, String name, LatLong center, int radiusInMeters) {
        // Builds the geofence with id 0 and the given bike id, name, radius and center, then posts
        // it under that bike id.
        return createGeofence2(new Geofence(0, it, name, null, radiusInMeters, center, null, 73, null));
    }

    public Observable<Geofence> createGeofence2(Geofence geofence) {
        return RestKit.accessor.getCalls().createGeofence(geofence.getBikeId(), geofence);
    }

    public Observable<Integer> deleteGeofence2(int it) {
        // Deletion is sent as a state change carrying ActiveState(2). The response value is
        // dropped and the stream emits the id that was passed in, so subscribers learn which fence
        // was removed.
        return RestKit.accessor.getCalls().deleteGeofence(it, new ActiveState(2)).map(qqBikeItemid -> {
            return it;
        });
    }

    public Observable<GeofenceStats> fetchGeofenceStats(int bikeId, Date from, Date till) {
        Observable<GeofenceStats> observable = RestKit.accessor.getCalls().fetchGeofenceStatsWithId(bikeId, formatDate(from), formatDate(till));
        return observable.map(it -> {
            // Each stats object is stamped with the id argument before it is emitted.
            it.setGeofenceId(bikeId);
            return it;
        });
    }

    public Observable<Geofence> patchGeofence2(Geofence geofence) {
        // Patches by the geofence's own id, so the object passed in must already carry its id.
        return RestKit.accessor.getCalls().patchGeofence(geofence.getId(), geofence);
    }
}
