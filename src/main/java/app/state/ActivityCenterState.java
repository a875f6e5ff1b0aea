/*
 * Holds one immutable snapshot of a paged activity list for a ReKotlin store: loading and loaded
 * flags, the current page number, the CTActivityModel list, the CTMeta paging data and the last
 * error. An instance is never changed. copy builds a new one from all six values. copy$default
 * takes each value whose mask bit is set from the existing state, so a caller can change one field
 * and keep the rest. equals and hashCode cover the same six fields, so two states with the same
 * values compare equal and hash alike.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.pagination.CTMeta;
import org.rekotlin.StateType;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCenterState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    private final int pageNo;

    /**
     * The list is stored by reference, not copied, so later changes to it show through
     * getActivityCenters, equals and hashCode. The constructor and copy both reject null here.
     */
    private final ArrayList<CTActivityModel> activityCenters;

    /**
     * May be null. equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    private final CTMeta meta;

    private final Throwable error;

    public ActivityCenterState(boolean loading, boolean loaded, int pageNo, ArrayList<CTActivityModel> activityCenters, CTMeta meta, Throwable error) {
        // Throws at once on a null list, which lets hashCode call activityCenters.hashCode()
        // without a null guard.
        Intrinsics.checkNotNullParameter(activityCenters, "activityCenters");
        this.loading = loading;
        this.loaded = loaded;
        this.pageNo = pageNo;
        this.activityCenters = activityCenters;
        this.meta = meta;
        this.error = error;
    }

    // Each set bit of mask keeps this state's current value for the matching parameter.
    public static ActivityCenterState copy$default(ActivityCenterState activityCenterState, boolean loading, boolean loaded, int pageNo, ArrayList activityCenters, CTMeta meta, Throwable error, int mask, Object unused) {
        // Example: mask 62 (binary 111110) sets every bit except 1, so only the loading argument
        // is used and the other five values come from activityCenterState.
        if ((mask & 1) != 0) {
            loading = activityCenterState.loading;
        }
        if ((mask & 2) != 0) {
            loaded = activityCenterState.loaded;
        }
        if ((mask & 4) != 0) {
            pageNo = activityCenterState.pageNo;
        }
        if ((mask & 8) != 0) {
            activityCenters = activityCenterState.activityCenters;
        }
        if ((mask & 16) != 0) {
            meta = activityCenterState.meta;
        }
        if ((mask & 32) != 0) {
            error = activityCenterState.error;
        }
        return activityCenterState.copy(loading, loaded, pageNo, activityCenters, meta, error);
    }

    public final ActivityCenterState copy(boolean loading, boolean loaded, int pageNo, ArrayList<CTActivityModel> activityCenters, CTMeta meta, Throwable error) {
        Intrinsics.checkNotNullParameter(activityCenters, "activityCenters");
        return new ActivityCenterState(loading, loaded, pageNo, activityCenters, meta, error);
    }

    public final ArrayList<CTActivityModel> getActivityCenters() {
        return this.activityCenters;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityCenterState)) {
            return false;
        }
        ActivityCenterState activityCenterState = (ActivityCenterState) other;
        if (this.loading != activityCenterState.loading) {
            return false;
        }
        if (this.loaded != activityCenterState.loaded) {
            return false;
        }
        if (this.pageNo != activityCenterState.pageNo) {
            return false;
        }
        // Intrinsics.areEqual falls through to ArrayList.equals, so two states with distinct lists
        // holding equal elements in the same order are equal. A reordered list makes them unequal.
        if (!Intrinsics.areEqual(this.activityCenters, activityCenterState.activityCenters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, activityCenterState.meta)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, activityCenterState.error);
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, and int overflow wraps.
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example for the initial state:
        // (1237*31+1237)*31 = 1227104, then pageNo 1 gives (1227104+1)*31 = 38040255 before the
        // empty list adds 1.
        int iHashCode = ((((((((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31) + Integer.hashCode(this.pageNo)) * 31) + this.activityCenters.hashCode()) * 31) + (this.meta == null ? 0 : this.meta.hashCode())) * 31;
        Throwable th = this.error;
        return iHashCode + (th != null ? th.hashCode() : 0);
    }

    public String toString() {
        return "ActivityCenterState(loading=" + this.loading + ", loaded=" + this.loaded + ", pageNo=" + this.pageNo + ", activityCenters=" + this.activityCenters + ", meta=" + this.meta + ", error=" + this.error + ')';
    }
}
