package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * One entry of a theft case's status log; as a PATCH body only case_status is set.
 */
public final class CaseStatus {
    @Expose
    @SerializedName("case_status")
    private String caseStatus;

    @Expose(serialize = false)
    @SerializedName("date")
    private Date logDate;

    @Expose(serialize = false)
    @SerializedName("reason")
    private String reason;

    public CaseStatus() {
        this(null, null, null, 7, null);
    }

    public CaseStatus(String caseStatus, Date logDate, String reason) {
        this.caseStatus = caseStatus;
        this.logDate = logDate;
        this.reason = reason;
    }

    public final String getCaseStatus() {
        return this.caseStatus;
    }

    public final Date getLogDate() {
        return this.logDate;
    }

    public final void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CaseStatus(String caseStatus, Date logDate, String reason, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : caseStatus, (mask & 2) != 0 ? null : logDate, (mask & 4) != 0 ? null : reason);
    }
}
