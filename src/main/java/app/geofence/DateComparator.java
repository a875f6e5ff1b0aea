/*
 * Date ordering for location objects; RideLineOverlay sorts with it to find a ride's oldest and
 * newest points.
 */
package app.geofence;

import com.privalio.drarorio.sdk.data.Location;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders locations by date, newest first.
public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        // Arguments are swapped, and compareValues ranks null as smallest, so locations with null
        // dates sort last.
        return ComparisonsKt.compareValues(((com.privalio.drarorio.sdk.data.Location) right).getDate(),
                ((com.privalio.drarorio.sdk.data.Location) left).getDate());
    }
}
