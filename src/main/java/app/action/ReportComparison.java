/*
 * Store action grouping four CTDrivingBehaviourReportModel values, named average, user, peer and
 * other, each with its own getter.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import app.store.AppAction;

public final class ReportComparison implements AppAction {

    private final CTDrivingBehaviourReportModel average;
    private final CTDrivingBehaviourReportModel user;
    private final CTDrivingBehaviourReportModel peer;
    private final CTDrivingBehaviourReportModel other;

    /**
     * Argument order matters: the fourth argument, peer2, is stored as other, not peer; for
     * example new ReportComparison(a, u, p, q) gives getPeer() == p and getOther() == q.
     */
    public ReportComparison(CTDrivingBehaviourReportModel averageReport, CTDrivingBehaviourReportModel user,
                            CTDrivingBehaviourReportModel peer, CTDrivingBehaviourReportModel peer2) {
        this.average = averageReport;
        this.user = user;
        this.peer = peer;
        this.other = peer2;
    }

    public final CTDrivingBehaviourReportModel getPeer() {
        return peer;
    }

    public final CTDrivingBehaviourReportModel getAverage() {
        return average;
    }

    public final CTDrivingBehaviourReportModel getOther() {
        return other;
    }

    public final CTDrivingBehaviourReportModel getUser() {
        return user;
    }
}
