package app.sources;

import com.privalio.drarorio.sdk.data.Geofence;

import io.reactivex.Observable;

import java.util.List;

/**
 * Where the geofences of a bike come from; GeofenceRepository reads them from the bike API.
 */
public interface GeofenceSource {
    Observable<List<Geofence>> fetchAllGeofences2(int bikeId);
}
