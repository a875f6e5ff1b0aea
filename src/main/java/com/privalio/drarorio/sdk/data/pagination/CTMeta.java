package com.privalio.drarorio.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging details of an Envelope: how many records match in all, and which slice this page holds.
 */
public final class CTMeta {
    @Expose
    @SerializedName("total_records")
    private int totalRecords;

    @Expose
    @SerializedName("offset")
    private int offset;

    @Expose
    @SerializedName("limit")
    private int limit;

    @Expose
    @SerializedName("count")
    private int count;

    public final int getTotalRecords() {
        return this.totalRecords;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getCount() {
        return this.count;
    }
}
