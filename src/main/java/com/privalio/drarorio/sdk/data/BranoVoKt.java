/*
 * Turns the raw case status string held by BranoVo into a TheftCaseStatus constant.
 */
package com.privalio.drarorio.sdk.data;

import kotlin.jvm.internal.Intrinsics;

import model.TheftCaseStatus;

public final class BranoVoKt {
    // Unknown values fall back to Reported.
    public static final TheftCaseStatus getCaseStatus(String value) {
        // Tries the eight constants in a fixed order, comparing with each one's getValue() text,
        // and returns the first match; Intrinsics.areEqual accepts a null value without throwing.
        return Intrinsics.areEqual(value, TheftCaseStatus.Reported.getValue()) ? TheftCaseStatus.Reported : Intrinsics.areEqual(value, TheftCaseStatus.InRecovery.getValue()) ? TheftCaseStatus.InRecovery : Intrinsics.areEqual(value, TheftCaseStatus.FalseClaim.getValue()) ? TheftCaseStatus.FalseClaim : Intrinsics.areEqual(value, TheftCaseStatus.Found.getValue()) ? TheftCaseStatus.Found : Intrinsics.areEqual(value, TheftCaseStatus.Returned.getValue()) ? TheftCaseStatus.Returned : Intrinsics.areEqual(value, TheftCaseStatus.NotFound.getValue()) ? TheftCaseStatus.NotFound : Intrinsics.areEqual(value, TheftCaseStatus.Replaced.getValue()) ? TheftCaseStatus.Replaced : Intrinsics.areEqual(value, TheftCaseStatus.Cancelled.getValue()) ? TheftCaseStatus.Cancelled : TheftCaseStatus.Reported;
    }
}
