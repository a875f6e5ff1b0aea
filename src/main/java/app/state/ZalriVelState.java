/*
 * Holds one immutable snapshot for a ReKotlin store of one ZalriVel value, with loading and loaded
 * flags and the last error. copy returns a new instance from all four values, none of them
 * null-checked. equals and hashCode compare the same four fields.
 */
package app.state;

import com.privalio.drarorio.sdk.data.ZalriVel;
import org.rekotlin.StateType;
import kotlin.jvm.internal.Intrinsics;

public final class ZalriVelState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    private final ZalriVel zalriVel;

    private final Throwable error;

    /**
     * Values are stored as given. loading and loaded are independent booleans, so nothing here
     * stops both from being true.
     */
    public ZalriVelState(boolean loading, boolean loaded, ZalriVel zalriVel, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.zalriVel = zalriVel;
        this.error = error;
    }

    public final ZalriVelState copy(boolean loading, boolean loaded, ZalriVel zalriVel, Throwable error) {
        return new ZalriVelState(loading, loaded, zalriVel, error);
    }

    public final ZalriVel getZalriVel() {
        return this.zalriVel;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZalriVelState)) {
            return false;
        }
        // The flags are compared before the reference fields. Intrinsics.areEqual treats two nulls
        // as equal, so two fresh initial states are equal.
        ZalriVelState zalriVelState = (ZalriVelState) other;
        if (this.loading != zalriVelState.loading) {
            return false;
        }
        if (this.loaded != zalriVelState.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zalriVel, zalriVelState.zalriVel)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, zalriVelState.error);
    }

    /**
     * Folds the fields with multiplier 31, and a null zalriVel or error adds 0. Change this
     * together with equals.
     */
    public int hashCode() {
        // Example for the initial state (loading true, loaded false): (1231*31+1237)*31 = 1221338.
        // The null zalriVel then gives 1221338*31 = 37861478, and the null error adds 0.
        int iHashCode = ((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31;
        ZalriVel zalriVel = this.zalriVel;
        int hashCode = (iHashCode + (zalriVel == null ? 0 : zalriVel.hashCode())) * 31;
        Throwable th = this.error;
        return hashCode + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ZalriVelState(loading=" + this.loading + ", loaded=" + this.loaded + ", zalriVel=" + this.zalriVel + ", error=" + this.error + ')';
    }
}
