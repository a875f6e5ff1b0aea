/*
 * Holds one immutable bike snapshot for a ReKotlin store: loading and loaded flags, the list of
 * Bike objects, the selected bike, an editing flag and the last error. copy and copy$default
 * produce changed instances. copy$default takes each value whose mask bit is set from the existing
 * state. getBike and getSelected return the same field. equals and hashCode cover all six fields
 * in declaration order.
 */
package app.state;

import com.privalio.drarorio.sdk.data.Bike;
import org.rekotlin.StateType;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BikeState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    /**
     * Never null, because the constructor and copy check it. Kept by reference, so later edits to
     * the list change this state's equals and hashCode.
     */
    private final ArrayList<Bike> list;

    private final Bike selected;

    /**
     * A boxed Boolean, so it can be true, false or null. equals treats null as different from
     * FALSE, and hashCode adds 0 for null.
     */
    private final Boolean editing;

    private final Throwable error;

    public BikeState(boolean loading, boolean loaded, ArrayList<Bike> list, Bike selected, Boolean editing, Throwable error) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.loading = loading;
        this.loaded = loaded;
        this.list = list;
        this.selected = selected;
        this.editing = editing;
        this.error = error;
    }

    // Each set bit of mask keeps this state's current value for the matching parameter.
    public static BikeState copy$default(BikeState bikeState, boolean loading, boolean loaded, ArrayList list, Bike selected, Boolean editing, Throwable error, int mask, Object unused) {
        // Example: mask 55 (binary 110111) keeps every value except selected. copy$default(s,
        // false, false, null, bike, null, null, 55, null) therefore changes only the selected
        // bike; the null list argument is ignored.
        if ((mask & 1) != 0) {
            loading = bikeState.loading;
        }
        if ((mask & 2) != 0) {
            loaded = bikeState.loaded;
        }
        if ((mask & 4) != 0) {
            list = bikeState.list;
        }
        if ((mask & 8) != 0) {
            selected = bikeState.selected;
        }
        if ((mask & 16) != 0) {
            editing = bikeState.editing;
        }
        if ((mask & 32) != 0) {
            error = bikeState.error;
        }
        return bikeState.copy(loading, loaded, list, selected, editing, error);
    }

    public final BikeState copy(boolean loading, boolean loaded, ArrayList<Bike> list, Bike selected, Boolean editing, Throwable error) {
        Intrinsics.checkNotNullParameter(list, "list");
        return new BikeState(loading, loaded, list, selected, editing, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final ArrayList<Bike> getList() {
        return this.list;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final Bike getSelected() {
        return this.selected;
    }

    /**
     * The selected bike, as most callers name it.
     */
    public final Bike getBike() {
        return this.selected;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BikeState)) {
            return false;
        }
        BikeState bikeState = (BikeState) other;
        if (this.loading != bikeState.loading) {
            return false;
        }
        if (this.loaded != bikeState.loaded) {
            return false;
        }
        // ArrayList.equals compares elements in order, so the same bikes in another order make the
        // states unequal.
        if (!Intrinsics.areEqual(this.list, bikeState.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selected, bikeState.selected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editing, bikeState.editing)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, bikeState.error);
    }

    public int hashCode() {
        // list needs no null guard because of the constructor check. Only selected, editing and
        // error below add 0 when null.
        int iHashCode = ((((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31) + this.list.hashCode()) * 31;
        Bike bike = this.selected;
        int iHashCode2 = (iHashCode + (bike == null ? 0 : bike.hashCode())) * 31;
        Boolean bool = this.editing;
        int iHashCode3 = (iHashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Throwable th = this.error;
        return iHashCode3 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BikeState(loading=" + this.loading + ", loaded=" + this.loaded + ", list=" + this.list + ", selected=" + this.selected + ", editing=" + this.editing + ", error=" + this.error + ')';
    }
}
