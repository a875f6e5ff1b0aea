/*
 * Gson model for one filter entry that holds only its type string. The getter throws when the
 * field was never filled, and the setter rejects null.
 */
package com.privalio.drarorio.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CTFilter {
    @Expose
    @SerializedName("type")
    public String type;


    public final String getType() {
        String type = this.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
        }

        return type;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
