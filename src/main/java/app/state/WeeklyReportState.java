/*
 * Holds one immutable driving-report snapshot for a ReKotlin store: loading and loaded flags, an
 * average report and a user report, their daily variants, and the last error. Unlike
 * WeeklyReportPackage, nothing here is null-checked, so any of the four reports may be null, as
 * they are in the initial factory state. copy builds a new instance from all seven values. equals
 * and hashCode cover the same seven fields in the same order.
 */
package app.state;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;
import org.rekotlin.StateType;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyReportState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    /**
     * The four reports share one type, so swapping two of them in a constructor or copy call still
     * compiles and stores them in the wrong fields.
     */
    private final CTDrivingBehaviourReportModel averageReport;

    private final CTDrivingBehaviourReportModel userReport;

    private final CTDrivingBehaviourReportModel averageDailyReport;

    private final CTDrivingBehaviourReportModel userDailyReport;

    private final Throwable error;

    public WeeklyReportState(boolean loading, boolean loaded, CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel averageDailyReport, CTDrivingBehaviourReportModel userDailyReport, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.averageReport = averageReport;
        this.userReport = userReport;
        this.averageDailyReport = averageDailyReport;
        this.userDailyReport = userDailyReport;
        this.error = error;
    }

    /**
     * All seven values must be passed. To change one, pass the other six from the getters.
     */
    public final WeeklyReportState copy(boolean loading, boolean loaded, CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel averageDailyReport, CTDrivingBehaviourReportModel userDailyReport, Throwable error) {
        return new WeeklyReportState(loading, loaded, averageReport, userReport, averageDailyReport, userDailyReport, error);
    }

    public final CTDrivingBehaviourReportModel getAverageDailyReport() {
        return this.averageDailyReport;
    }

    public final CTDrivingBehaviourReportModel getAverageReport() {
        return this.averageReport;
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
        if (!(other instanceof WeeklyReportState)) {
            return false;
        }
        WeeklyReportState weeklyReportState = (WeeklyReportState) other;
        // The flags are compared first, then the four reports and the error through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.loading != weeklyReportState.loading) {
            return false;
        }
        if (this.loaded != weeklyReportState.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageReport, weeklyReportState.averageReport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userReport, weeklyReportState.userReport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageDailyReport, weeklyReportState.averageDailyReport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDailyReport, weeklyReportState.userDailyReport)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, weeklyReportState.error);
    }

    public final CTDrivingBehaviourReportModel getUserDailyReport() {
        return this.userDailyReport;
    }

    public final CTDrivingBehaviourReportModel getUserReport() {
        return this.userReport;
    }

    public int hashCode() {
        // Example for the initial state: (1237*31+1237)*31 = 1227104. The four null reports each
        // add 0 before a *31, and the null error adds 0, so the result is 1227104*31^4 wrapped to
        // int.
        int iHashCode = ((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel = this.averageReport;
        int hashCode = (iHashCode + (cTDrivingBehaviourReportModel == null ? 0 : cTDrivingBehaviourReportModel.hashCode())) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel2 = this.userReport;
        int hashCode2 = (hashCode + (cTDrivingBehaviourReportModel2 == null ? 0 : cTDrivingBehaviourReportModel2.hashCode())) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel3 = this.averageDailyReport;
        int hashCode3 = (hashCode2 + (cTDrivingBehaviourReportModel3 == null ? 0 : cTDrivingBehaviourReportModel3.hashCode())) * 31;
        CTDrivingBehaviourReportModel cTDrivingBehaviourReportModel4 = this.userDailyReport;
        int hashCode4 = (hashCode3 + (cTDrivingBehaviourReportModel4 == null ? 0 : cTDrivingBehaviourReportModel4.hashCode())) * 31;
        Throwable th = this.error;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WeeklyReportState(loading=" + this.loading + ", loaded=" + this.loaded + ", averageReport=" + this.averageReport + ", userReport=" + this.userReport + ", averageDailyReport=" + this.averageDailyReport + ", userDailyReport=" + this.userDailyReport + ", error=" + this.error + ')';
    }
}
