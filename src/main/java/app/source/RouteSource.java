package app.source;

import com.privalio.drarorio.sdk.data.Location;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Source of the locations a bike reported between two moments.
 */
public interface RouteSource {
    Observable<List<Location>> fetchLocations(int bikeId, Date from, Date till);
}
