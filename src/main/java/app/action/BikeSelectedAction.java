/*
 * Store action wrapping the chosen Bike. Construction rejects null and reports the argument as
 * "payload".
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class BikeSelectedAction implements Action {

    private final Bike bike;

    public BikeSelectedAction(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "payload");
        this.bike = bike;
    }
}
