/*
 * Orders geofences by the longitude of their centre with compareValues, so a geofence without a
 * centre sorts first.
 */
package app.common.utils;

import kotlin.comparisons.ComparisonsKt;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;

import java.util.Comparator;

final class GeofenceLongitudeComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        LatLong lngA = ((Geofence) a).getCenter();
        Double lonA = lngA != null ? lngA.getLon() : null;
        LatLong lngB = ((Geofence) b).getCenter();
        Double lonB = lngB != null ? lngB.getLon() : null;
        return ComparisonsKt.compareValues(lonA, lonB);
    }
}
