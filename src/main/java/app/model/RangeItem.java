package app.model;

import com.privalio.drarorio.sdk.data.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A circle of the given radius around a location, drawn by RangeOverlay. The callback runs
 * instead of drawing when the radius is 0.
 */
public final class RangeItem {
    private final Location location;
    private final int radius;
    private final Function0<Unit> callback;

    public RangeItem(Location location, int radius, Function0<Unit> callback) {
        this.location = location;
        this.radius = radius;
        this.callback = callback;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }
}
