/*
 * Gson model for one ordering clause, read from the JSON keys fieldname and order. Each getter
 * throws Kotlin's uninitialized-property exception when Gson left its field unset. Each setter
 * rejects null, so a read succeeds only after the field has been filled.
 */
package com.privalio.drarorio.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CTOrderClause {
    @Expose
    @SerializedName("fieldname")
    public String fieldName;

    @Expose
    @SerializedName("order")
    public String order;


    public final String getFieldName() {
        String fieldName = this.fieldName;
        if (fieldName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fieldName");
        }

        return fieldName;
    }

    public final String getOrder() {
        String order = this.order;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("order");
        }

        return order;
    }

    public final void setFieldName(String fieldName) {
        Intrinsics.checkNotNullParameter(fieldName, "<set-?>");
        this.fieldName = fieldName;
    }

    public final void setOrder(String order) {
        Intrinsics.checkNotNullParameter(order, "<set-?>");
        this.order = order;
    }
}
