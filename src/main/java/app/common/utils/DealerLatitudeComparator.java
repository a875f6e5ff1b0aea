/*
 * Orders dealers by the latitude of their location using Kotlin compareValues, in which null sorts
 * before any non-null value, so dealers without a location come first.
 */
package app.common.utils;

import kotlin.comparisons.ComparisonsKt;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LatLong;

import java.util.Comparator;

final class DealerLatitudeComparator<T> implements Comparator {
    /**
     * Both arguments are cast to Dealer, so any other element type throws ClassCastException.
     */
    public final int compare(Object a, Object b) {
        LatLong latLngA = ((Dealer) a).getLocation();
        Double latA = latLngA != null ? latLngA.getLat() : null;

        LatLong latLngB = ((Dealer) b).getLocation();
        Double latB = latLngB != null ? latLngB.getLat() : null;

        return ComparisonsKt.compareValues(latA, latB);
    }
}
