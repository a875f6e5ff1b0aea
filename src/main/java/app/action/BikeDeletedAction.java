/*
 * Store action holding the deleted Bike. A null argument fails the non-null check under the label
 * "payload".
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * BikeDeletedAction
 */
public final class BikeDeletedAction implements Action {

    private final Bike bike;

    public BikeDeletedAction(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "payload");
        this.bike = bike;
    }

    public final Bike getBike() {
        return this.bike;
    }
}
