/*
 * Holds one immutable battery snapshot for a ReKotlin store: loading and loaded flags, a list of
 * CTBatteryStatisticsModel entries, the current CTCurrentBatteryStateModel, three int values named
 * for charging, biking and idle, and the last error. A changed state comes from copy, or from
 * copy$default. copy$default takes each value from the existing state when its mask bit is set and
 * from the arguments otherwise. equals compares all eight fields and hashCode folds the same
 * eight, which keeps the two consistent.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;
import org.rekotlin.StateType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BikeBatteryState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    /**
     * Never null. The list is kept by reference, so edits made to it after construction change
     * what equals and hashCode report for this state.
     */
    private final List<CTBatteryStatisticsModel> batteryDetails;

    /**
     * Nullable. equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    private final CTCurrentBatteryStateModel batteryCurrentStats;

    /**
     * These three are plain ints with no range check. The initial factory sets all of them to 0.
     */
    private final int batteryChargingValue;

    private final int batteryBikingValue;

    private final int batteryIdleValue;

    private final Throwable error;

    public BikeBatteryState(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> batteryDetails, CTCurrentBatteryStateModel batteryCurrentStats, int batteryChargingValue, int batteryBikingValue, int batteryIdleValue, Throwable error) {
        Intrinsics.checkNotNullParameter(batteryDetails, "batteryDetails");
        this.loading = loading;
        this.loaded = loaded;
        this.batteryDetails = batteryDetails;
        this.batteryCurrentStats = batteryCurrentStats;
        this.batteryChargingValue = batteryChargingValue;
        this.batteryBikingValue = batteryBikingValue;
        this.batteryIdleValue = batteryIdleValue;
        this.error = error;
    }

    // Each set bit of mask keeps this state's current value for the matching parameter.
    public static BikeBatteryState copy$default(BikeBatteryState bikeBatteryState, boolean loading, boolean loaded, List batteryDetails, CTCurrentBatteryStateModel batteryCurrentStats, int batteryChargingValue, int batteryBikingValue, int batteryIdleValue, Throwable error, int mask, Object unused) {
        // Example: to change only batteryCurrentStats, pass mask 247 (255 minus 8). Bits 1, 2, 4,
        // 16, 32, 64 and 128 then pull the other seven values from bikeBatteryState.
        if ((mask & 1) != 0) {
            loading = bikeBatteryState.loading;
        }
        if ((mask & 2) != 0) {
            loaded = bikeBatteryState.loaded;
        }
        if ((mask & 4) != 0) {
            batteryDetails = bikeBatteryState.batteryDetails;
        }
        if ((mask & 8) != 0) {
            batteryCurrentStats = bikeBatteryState.batteryCurrentStats;
        }
        if ((mask & 16) != 0) {
            batteryChargingValue = bikeBatteryState.batteryChargingValue;
        }
        if ((mask & 32) != 0) {
            batteryBikingValue = bikeBatteryState.batteryBikingValue;
        }
        if ((mask & 64) != 0) {
            batteryIdleValue = bikeBatteryState.batteryIdleValue;
        }
        if ((mask & 128) != 0) {
            error = bikeBatteryState.error;
        }
        return bikeBatteryState.copy(loading, loaded, batteryDetails, batteryCurrentStats, batteryChargingValue, batteryBikingValue, batteryIdleValue, error);
    }

    /**
     * batteryDetails is passed to Intrinsics.checkNotNullParameter here, and again in the constructor.
     */
    public final BikeBatteryState copy(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> batteryDetails, CTCurrentBatteryStateModel batteryCurrentStats, int batteryChargingValue, int batteryBikingValue, int batteryIdleValue, Throwable error) {
        Intrinsics.checkNotNullParameter(batteryDetails, "batteryDetails");
        return new BikeBatteryState(loading, loaded, batteryDetails, batteryCurrentStats, batteryChargingValue, batteryBikingValue, batteryIdleValue, error);
    }

    public final int getBatteryBikingValue() {
        return this.batteryBikingValue;
    }

    public final int getBatteryChargingValue() {
        return this.batteryChargingValue;
    }

    public final CTCurrentBatteryStateModel getBatteryCurrentStats() {
        return this.batteryCurrentStats;
    }

    public final List<CTBatteryStatisticsModel> getBatteryDetails() {
        return this.batteryDetails;
    }

    public final int getBatteryIdleValue() {
        return this.batteryIdleValue;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BikeBatteryState)) {
            return false;
        }
        BikeBatteryState bikeBatteryState = (BikeBatteryState) other;
        if (this.loading != bikeBatteryState.loading) {
            return false;
        }
        if (this.loaded != bikeBatteryState.loaded) {
            return false;
        }
        // List.equals compares element by element in order, so the same statistics in a different
        // order make the states unequal.
        if (!Intrinsics.areEqual(this.batteryDetails, bikeBatteryState.batteryDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryCurrentStats, bikeBatteryState.batteryCurrentStats)) {
            return false;
        }
        if (this.batteryChargingValue != bikeBatteryState.batteryChargingValue) {
            return false;
        }
        if (this.batteryBikingValue != bikeBatteryState.batteryBikingValue) {
            return false;
        }
        if (this.batteryIdleValue != bikeBatteryState.batteryIdleValue) {
            return false;
        }
        return Intrinsics.areEqual(this.error, bikeBatteryState.error);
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

    public int hashCode() {
        // batteryDetails needs no null guard because the constructor checks it, unlike
        // batteryCurrentStats and error below. Example for the factory state: (1237*31+1237)*31 =
        // 1227104, then the empty ArrayList's hash 1 gives (1227104+1)*31 = 38040255. The later
        // multiplications by 31 overflow and wrap, which keeps the result a valid int hash.
        int iHashCode = ((((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31) + this.batteryDetails.hashCode()) * 31;
        CTCurrentBatteryStateModel cTCurrentBatteryStateModel = this.batteryCurrentStats;
        int iHashCode2 = (((((((iHashCode + (cTCurrentBatteryStateModel == null ? 0 : cTCurrentBatteryStateModel.hashCode())) * 31) + Integer.hashCode(this.batteryChargingValue)) * 31) + Integer.hashCode(this.batteryBikingValue)) * 31) + Integer.hashCode(this.batteryIdleValue)) * 31;
        Throwable th = this.error;
        return iHashCode2 + (th != null ? th.hashCode() : 0);
    }

    public String toString() {
        return "BikeBatteryState(loading=" + this.loading + ", loaded=" + this.loaded + ", batteryDetails=" + this.batteryDetails + ", batteryCurrentStats=" + this.batteryCurrentStats + ", batteryChargingValue=" + this.batteryChargingValue + ", batteryBikingValue=" + this.batteryBikingValue + ", batteryIdleValue=" + this.batteryIdleValue + ", error=" + this.error + ')';
    }
}
