/*
 * Groups the bike, ZalriVel and dealer-list sub-states into one screen state, read through three
 * getters.
 */
package app.state;

import org.rekotlin.StateType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composes three sub-states, each passed to Intrinsics.checkNotNullParameter. With no equals or hashCode of its own, two
 * instances compare by identity.
 */
public final class BikeScreenState implements StateType {

    private final BikeStateState bikeState;

    private final ZalriVelState zalriVelState;

    private final DealerListState dealerListState;

    /**
     * The sub-states are stored as given. There is no copy method, so swapping one of them means
     * constructing a new screen state with all three.
     */
    public BikeScreenState(BikeStateState bikeState, ZalriVelState zalriVelState, DealerListState dealerListState) {
        Intrinsics.checkNotNullParameter(bikeState, "bikeState");
        Intrinsics.checkNotNullParameter(zalriVelState, "zalriVelState");
        Intrinsics.checkNotNullParameter(dealerListState, "dealerListState");
        this.bikeState = bikeState;
        this.zalriVelState = zalriVelState;
        this.dealerListState = dealerListState;
    }

    public final ZalriVelState getZalriVelState() {
        return this.zalriVelState;
    }

    public final BikeStateState getBikeState() {
        return this.bikeState;
    }

    public final DealerListState getDealerListState() {
        return this.dealerListState;
    }
}
