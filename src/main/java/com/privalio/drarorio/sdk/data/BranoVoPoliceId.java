package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BranoVoPoliceId {
    @Expose
    @SerializedName("police_case_number")
    private String policeCaseNumber;

    public BranoVoPoliceId() {
        // Mask 1 resets the single argument to null, so this equals new BranoVoPoliceId(null).
        this(null, 1, null);
    }

    public BranoVoPoliceId(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    public final String getPoliceCaseNumber() {
        return this.policeCaseNumber;
    }

    public final void setPoliceCaseNumber(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BranoVoPoliceId(String policeCaseNumber, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : policeCaseNumber);
    }
}
