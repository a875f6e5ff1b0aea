/*
 * Holds one activity entry for display: the CTActivityModel it shows, a mutable expanded flag and
 * a read-only fresh flag. equals and hashCode use all three fields, so toggling expanded through
 * setExpanded changes both results for an instance that is already stored.
 */
package app.activity;

import com.privalio.drarorio.sdk.data.CTActivityModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityState {

    private CTActivityModel data;

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isFresh() {
        return this.fresh;
    }

    public ActivityState(boolean expanded, CTActivityModel data, boolean fresh) {
        this.expanded = expanded;
        this.data = data;
        this.fresh = fresh;
    }

    /**
     * Overload for callers that omit fresh: when the mask has the value 4 set, the passed fresh is
     * ignored and false is used. For example, mask 4 with fresh true yields fresh false, while
     * mask 0 keeps true.
     */
    public ActivityState(boolean expanded, CTActivityModel data, boolean fresh, int mask, DefaultConstructorMarker marker) {
        // bit 4 of the mask means fresh was left at its default
        this(expanded, data, (mask & 4) != 0 ? false : fresh);
    }

    public final CTActivityModel getData() {
        return this.data;
    }

    private boolean expanded;

    private boolean fresh;

    public String toString() {
        return "ActivityModel(expanded=" + this.expanded + ", data=" + this.data + ", isNew=" + this.fresh + ")";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActivityState) {
                ActivityState other = (ActivityState) o;
                if (this.expanded != other.expanded) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.data, other.data)) {
                    return false;
                }

                if (this.fresh != other.fresh) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the three fields in declaration order with multiplier 31. Unlike equals, which
     * compares data through a null-tolerant check, this dereferences data and so needs it
     * non-null.
     */
    public int hashCode() {
        int expandedHash = Boolean.hashCode(this.expanded);
        int result = expandedHash * 31 + this.data.hashCode();
        result = result * 31 + Boolean.hashCode(this.fresh);
        return result;
    }
}
