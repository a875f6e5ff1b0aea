/*
 * Store action carrying the list of loaded bikes. The list reference is kept as passed, not
 * copied, so later changes by the sender show through getBikes; null is rejected.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * BikesLoadedAction
 */
public final class BikesLoadedAction implements Action {

    private final List<Bike> bikes;

    public BikesLoadedAction(List<Bike> bikes) {
        Intrinsics.checkNotNullParameter(bikes, "payload");
        this.bikes = bikes;
    }

    public final List<Bike> getBikes() {
        return this.bikes;
    }
}
