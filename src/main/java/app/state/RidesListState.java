/*
 * Holds immutable state for a paged ride list: two load flags, the current page number, the rides,
 * pagination metadata and an optional failure. New states come from copy, or from copy$default,
 * which keeps the fields chosen by a bitmask. rides is held as an ArrayList and must be non-null,
 * while meta and error may be null. equals and hashCode cover all six fields.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class RidesListState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    /**
     * pageNo is a page counter that the factory starts at 1, not 0.
     */
    private final int pageNo;
    private final ArrayList<Ride> rides;
    /**
     * meta is pagination metadata, and it is null in the initial state.
     */
    private final CTMeta meta;
    private final Throwable error;

    public RidesListState(boolean loading, boolean loaded, int pageNo, ArrayList<Ride> rides, CTMeta meta, Throwable error) {
        Intrinsics.checkNotNullParameter(rides, "rides");
        this.loading = loading;
        this.loaded = loaded;
        this.pageNo = pageNo;
        this.rides = rides;
        this.meta = meta;
        this.error = error;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static RidesListState copy$default(RidesListState state, boolean loading, boolean loaded, int pageNo, ArrayList rides, CTMeta meta, Throwable error, int mask,
            Object marker) {
        // Bits follow parameter order: 1 loading, 2 loaded, 4 pageNo, 8 rides, 0x10 meta, 0x20
        // error. For example, mask 0x38 keeps rides, meta and error and applies the passed
        // loading, loaded and pageNo.
        return state.copy((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.loaded : loaded, (mask & 4) != 0 ? state.pageNo : pageNo,
                (mask & 8) != 0 ? state.rides : rides, (mask & 0x10) != 0 ? state.meta : meta, (mask & 0x20) != 0 ? state.error : error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final CTMeta getMeta() {
        return this.meta;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    /**
     * Returns the stored ArrayList itself. Changes made through it alter this state's contents and
     * its equals and hashCode results.
     */
    public final ArrayList<Ride> getRides() {
        return this.rides;
    }

    public final RidesListState copy(boolean loading, boolean loaded, int pageNo, ArrayList<Ride> rides, CTMeta meta, Throwable error) {
        Intrinsics.checkNotNullParameter(rides, "rides");
        return new RidesListState(loading, loaded, pageNo, rides, meta, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RidesListState)) {
            return false;
        }
        RidesListState that = (RidesListState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        if (this.pageNo != that.pageNo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rides, that.rides)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, that.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        // Folds loaded, pageNo and rides onto the loading term with multiplier 31; meta and error
        // follow, each adding 0 when null.
        result = ((((result + Boolean.hashCode(this.loaded)) * 31) + Integer.hashCode(this.pageNo)) * 31) + this.rides.hashCode();
        result = (result * 31) + (this.meta == null ? 0 : this.meta.hashCode());
        result = (result * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "RidesListState(loading=" + this.loading + ", loaded=" + this.loaded + ", pageNo=" + this.pageNo + ", rides=" + this.rides + ", meta=" + this.meta + ", error=" + this.error + ")";
    }
}
