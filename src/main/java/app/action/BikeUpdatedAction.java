/*
 * Holds the updated Bike as an immutable store payload. The constructor rejects null under the
 * label "payload", so getBike never returns null.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action for updating a bike
 */
public final class BikeUpdatedAction implements Action {

    private final Bike bike;

    public BikeUpdatedAction(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "payload");
        this.bike = bike;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
