/*
 * Pairs a RidesListState with a BikeState in one value, and both are required non-null. It defines
 * no equals or hashCode, so two instances compare by identity even when their parts are equal.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class RidesBikeState implements StateType {
    private final RidesListState ridesListState;
    private final BikeState bikeState;

    public RidesBikeState(RidesListState ridesListState, BikeState bikeState) {
        Intrinsics.checkNotNullParameter(ridesListState, "ridesListState");
        Intrinsics.checkNotNullParameter(bikeState, "bikeState");
        this.ridesListState = ridesListState;
        this.bikeState = bikeState;
    }

    public final BikeState getBikeState() {
        return this.bikeState;
    }

    public final RidesListState getRidesListState() {
        return this.ridesListState;
    }
}
