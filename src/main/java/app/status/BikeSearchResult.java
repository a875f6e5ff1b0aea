/*
 * Outcomes of a bike search: no bike, one bike, several, a wrong bike, or still none found.
 */
package app.status;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BikeSearchResult
{
    NoBike,
    OneBikeFound,
    ManyBikes,
    WrongBike,
    StillNoBikesFound;

    BikeSearchResult() {
    }

    private static final EnumEntries<BikeSearchResult> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

}
