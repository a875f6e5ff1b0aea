/*
 * Orders dealers by the longitude of their location with compareValues, so a dealer without a
 * location sorts before every dealer that has one.
 */
package app.common.utils;

import kotlin.comparisons.ComparisonsKt;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;

import java.util.Comparator;

final class DealerLongitudeComparator<T> implements Comparator {
    public final int compare(Object a, Object b) {
        LatLong lngA = ((Dealer) a).getLocation();
        Double lonA = lngA != null ? lngA.getLon() : null;

        LatLong lngB = ((Dealer) b).getLocation();
        Double lonB = lngB != null ? lngB.getLon() : null;

        return ComparisonsKt.compareValues(lonA, lonB);
    }
}
