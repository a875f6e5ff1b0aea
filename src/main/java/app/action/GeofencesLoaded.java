/*
 * Immutable action carrying the bike's geofence list; the list is stored by reference, not copied,
 * and getList returns it.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Geofence;
import java.util.List;
import org.rekotlin.Action;

/**
 * The bike's geofences arrived.
 */
public final class GeofencesLoaded implements Action {

    private final List<Geofence> list;

    public GeofencesLoaded(List<Geofence> list) {
        this.list = list;
    }

    public final List<Geofence> getList() {
        return this.list;
    }
}
