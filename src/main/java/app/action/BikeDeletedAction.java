package app.action;

import com.privalio.drarorio.sdk.data.Bike;
import g9.Action;
import j8.Intrinsics;

/**
 * BikeDeletedAction
 */
public final class BikeDeletedAction implements Action {

    private final Bike bike;

    /**
     * A non-null bike is required; the null check names it payload.
     */
    public BikeDeletedAction(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "payload");
        this.bike = bike;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
