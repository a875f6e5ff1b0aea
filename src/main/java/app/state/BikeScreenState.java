package app.state;

import ui.UiState;

/**
 * Composes three sub-states, each passed to j8.m_2.g. With no equals or hashCode of its own, two
 * instances compare by identity.
 */
public final class BikeScreenState implements UiState {

    private final BikeStateState bikeState;

    private final ZalriVelState zalriVelState;

    private final DealerListState dealerListState;

    public BikeScreenState(BikeStateState bikeState, ZalriVelState zalriVelState, DealerListState dealerListState) {
        j8.m_2.g(bikeState, "bikeState");
        j8.m_2.g(zalriVelState, "zalriVelState");
        j8.m_2.g(dealerListState, "dealerListState");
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
