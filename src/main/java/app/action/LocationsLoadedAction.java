/*
 * Store action carrying the loaded Location list. The constructor rejects a null list under the
 * label "payload" and keeps the reference without copying, so getLocations returns the sender's
 * own list.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Location;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationsLoadedAction implements Action {

    private final List<Location> locations;

    public LocationsLoadedAction(List<Location> locations) {
        Intrinsics.checkNotNullParameter(locations, "payload");
        this.locations = locations;
    }

    public final List<Location> getLocations() {
        return this.locations;
    }
}
