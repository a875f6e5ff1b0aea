/*
 * Request body that carries a single bike id under the JSON key bike_id; the id is a nullable
 * Integer and can be changed after construction.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClaimBikeId {
    @Expose
    @SerializedName("bike_id")
    private Integer bikeId;

    public ClaimBikeId() {
        // Mask 1 sets the only bit, so bikeId starts null.
        this(null, 1, null);
    }

    public ClaimBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    public final void setBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ClaimBikeId(Integer bikeId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bikeId);
    }
}
