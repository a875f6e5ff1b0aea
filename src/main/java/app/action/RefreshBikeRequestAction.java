/*
 * Store action asking for a bike refresh. It pairs a bike id with a RefreshType, either
 * BIKE_REFRESH or LOAD_MORE, that names the caller, and that type must be non-null.
 */
package app.action;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshBikeRequestAction implements Action {

    private final RefreshType caller;
    private final int bikeId;

    public RefreshBikeRequestAction(int bikeId, RefreshType caller) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        this.bikeId = bikeId;
        this.caller = caller;
    }

    public final RefreshType getCaller() {
        return this.caller;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
