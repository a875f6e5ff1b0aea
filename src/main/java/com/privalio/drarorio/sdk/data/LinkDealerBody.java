package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A null dealer id unlinks the dealer.
 */
public final class LinkDealerBody {
    @Expose
    @SerializedName("dealer_id")
    private Integer dealerId;

    public LinkDealerBody() {
        this(null, 1, null);
    }

    public LinkDealerBody(Integer dealerId) {
        this.dealerId = dealerId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LinkDealerBody(Integer dealerId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : dealerId);
    }
}
