/*
 * Orders geofences by radius, ascending, so the largest radius is at the end of a sorted list.
 */
package app.common.utils;

import kotlin.comparisons.ComparisonsKt;

import com.privalio.drarorio.sdk.data.Geofence;

import java.util.Comparator;

final class GeofenceRadiusComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Geofence) a).getRadius(), ((Geofence) b).getRadius());
    }
}
