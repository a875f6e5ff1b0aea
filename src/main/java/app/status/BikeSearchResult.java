package app.status;

/**
 * Declaration order fixes each constant's ordinal(); reordering changes ordinal values.
 */
public enum BikeSearchResult
{
    NoBike,
    OneBikeFound,
    ManyBikes,
    WrongBike,
    StillNoBikesFound;

    BikeSearchResult() {
    }

    private static final c8.a_2<BikeSearchResult> entries;

    static {
        entries = c8.b_2.a(values());
    }

}
