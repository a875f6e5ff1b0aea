/*
 * Orders geofences by the latitude of their centre with compareValues, so geofences without a
 * centre sort before all others.
 */
package app.common.utils;

import kotlin.comparisons.ComparisonsKt;

import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.LatLong;

import java.util.Comparator;

final class GeofenceLatitudeComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        // Both arguments are cast to Geofence, so any other element type throws
        // ClassCastException.
        LatLong latLngA = ((Geofence) a).getCenter();
        Double latA = latLngA != null ? latLngA.getLat() : null;
        LatLong latLngB = ((Geofence) b).getCenter();
        Double latB = latLngB != null ? latLngB.getLat() : null;
        return ComparisonsKt.compareValues(latA, latB);
    }
}
