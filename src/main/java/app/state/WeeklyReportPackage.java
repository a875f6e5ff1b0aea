/*
 * Bundles four CTDrivingBehaviourReportModel reports into one value with getters, equals, hashCode
 * and toString. It does not implement StateType, so it is a plain holder rather than a store
 * state.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds weekly reports for the global user and the bike user, plus optional daily variants. Only
 * the weekly pair is passed to Intrinsics.checkNotNullParameter.
 */
public final class WeeklyReportPackage {

    /**
     * Never null after construction, which lets hashCode call globalUser.hashCode() and
     * bikeUser.hashCode() directly.
     */
    private final CTDrivingBehaviourReportModel globalUser;

    private final CTDrivingBehaviourReportModel bikeUser;

    /**
     * May be null. equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    private final CTDrivingBehaviourReportModel globalUserDaily;

    private final CTDrivingBehaviourReportModel bikeUserDaily;

    public WeeklyReportPackage(CTDrivingBehaviourReportModel globalUser, CTDrivingBehaviourReportModel bikeUser, CTDrivingBehaviourReportModel globalUserDaily, CTDrivingBehaviourReportModel bikeUserDaily) {
        // Only globalUser and bikeUser go to Intrinsics.checkNotNullParameter with their names. The daily pair is stored
        // as given and may be null.
        Intrinsics.checkNotNullParameter(globalUser, "globalUser");
        Intrinsics.checkNotNullParameter(bikeUser, "bikeUser");
        this.globalUser = globalUser;
        this.bikeUser = bikeUser;
        this.globalUserDaily = globalUserDaily;
        this.bikeUserDaily = bikeUserDaily;
    }

    public final CTDrivingBehaviourReportModel getBikeUser() {
        return this.bikeUser;
    }

    public final CTDrivingBehaviourReportModel getBikeUserDaily() {
        return this.bikeUserDaily;
    }

    public final CTDrivingBehaviourReportModel getGlobalUser() {
        return this.globalUser;
    }

    public final CTDrivingBehaviourReportModel getGlobalUserDaily() {
        return this.globalUserDaily;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeeklyReportPackage)) {
            return false;
        }
        WeeklyReportPackage weeklyReportPackage = (WeeklyReportPackage) other;
        // All four reports are compared with Intrinsics.areEqual, which also handles the nullable
        // daily pair.
        if (!Intrinsics.areEqual(this.globalUser, weeklyReportPackage.globalUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bikeUser, weeklyReportPackage.bikeUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalUserDaily, weeklyReportPackage.globalUserDaily)) {
            return false;
        }
        return Intrinsics.areEqual(this.bikeUserDaily, weeklyReportPackage.bikeUserDaily);
    }

    public int hashCode() {
        // Example: with both daily reports null, the result is (g*31 + b)*31*31 wrapped to int,
        // where g and b are the two weekly reports' hashes.
        int hashCode = ((this.globalUser.hashCode() * 31) + this.bikeUser.hashCode()) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel = this.globalUserDaily;
        int hashCode2 = (hashCode + (cTDrivingBehaviourReportModel == null ? 0 : cTDrivingBehaviourReportModel.hashCode())) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel2 = this.bikeUserDaily;
        return hashCode2 + (cTDrivingBehaviourReportModel2 != null ? cTDrivingBehaviourReportModel2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WeeklyReportPackage(globalUser=" + this.globalUser + ", bikeUser=" + this.bikeUser + ", globalUserDaily=" + this.globalUserDaily + ", bikeUserDaily=" + this.bikeUserDaily + ')';
    }
}
