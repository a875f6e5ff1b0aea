/*
 * Generic Gson wrapper for a paged response: the payload of type T under data, plus meta
 * information, filters and order clauses. All four fields follow the same pattern: public for
 * Gson, a getter that throws Kotlin's uninitialized-property exception when the key was missing,
 * and a setter that rejects null.
 */
package com.privalio.drarorio.sdk.data.pagination;

import kotlin.Unit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Envelope<T> {
    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("meta")
    public CTMeta meta;

    /**
     * Read from the JSON key filers, spelled that way; getFilters throws if the response has no
     * such key.
     */
    @Expose
    @SerializedName("filers")
    public List<CTFilter> filters;

    @Expose
    @SerializedName("order_clauses")
    public List<CTOrderClause> orderClauses;

    public final T getData() {
        T data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            // The call above always throws, so this return never runs; it only gives the branch a
            // value of type T.
            return (T) Unit.INSTANCE;
        }

        return data;
    }

    public final CTMeta getMeta() {
        CTMeta meta = this.meta;
        if (meta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meta");
        }

        return meta;
    }

    public final List<CTFilter> getFilters() {
        List<CTFilter> filters = this.filters;
        if (filters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filters");
        }

        return filters;
    }

    public final List<CTOrderClause> getOrderClauses() {
        List<CTOrderClause> orderClauses = this.orderClauses;
        if (orderClauses == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderClauses");
        }

        return orderClauses;
    }

    public final void setData(T data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMeta(CTMeta meta) {
        Intrinsics.checkNotNullParameter(meta, "<set-?>");
        this.meta = meta;
    }

    public final void setFilters(List<CTFilter> filters) {
        Intrinsics.checkNotNullParameter(filters, "<set-?>");
        this.filters = filters;
    }

    public final void setOrderClauses(List<CTOrderClause> orderClauses) {
        Intrinsics.checkNotNullParameter(orderClauses, "<set-?>");
        this.orderClauses = orderClauses;
    }
}
