package app.common.utils;

import Y7.a_2;

import com.privalio.drarorio.sdk.data.Geofence;

import java.util.Comparator;

/**
 * Orders by getRadius(). Non-Geofence elements throw ClassCastException.
 */
final class GeofenceRadiusComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        return a_2.a(((Geofence) a).getRadius(), ((Geofence) b).getRadius());
    }
}
