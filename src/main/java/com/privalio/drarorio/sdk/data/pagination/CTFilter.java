package com.privalio.drarorio.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import j8.Intrinsics;

/**
 * Holds one filter entry; Gson fills the public field from the JSON key "type".
 */
public final class CTFilter {
    @Expose
    @SerializedName("type")
    public String type;


    public final String getType() {
        String type = this.type;
        // The null branch runs only when neither JSON, the setter nor a direct assignment gave the
        // field a value.
        if (type == null) {
            Intrinsics.x("type");
        }

        return type;
    }

    public final void setType(String type) {
        Intrinsics.g(type, "<set-?>");
        this.type = type;
    }
}
