package app.state;

/**
 * Does not override equals or hashCode, so two instances holding equal parts still compare
 * unequal.
 */
public final class RidesBikeState implements g9.c_2 {
    private final RidesListState ridesListState;
    private final BikeState bikeState;

    public RidesBikeState(RidesListState ridesListState, BikeState bikeState) {
        j8.m_2.g(ridesListState, "ridesListState");
        j8.m_2.g(bikeState, "bikeState");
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
