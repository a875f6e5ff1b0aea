/*
 * Store action wrapping an updated Location list. A null list is rejected under the label
 * "payload", and the reference is kept as passed.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Location;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationsUpdatedAction implements Action {

    private final List<Location> locations;

    public LocationsUpdatedAction(List<Location> locations) {
        Intrinsics.checkNotNullParameter(locations, "payload");
        this.locations = locations;
    }
}
