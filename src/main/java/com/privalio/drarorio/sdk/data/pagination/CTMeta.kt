package com.privalio.drarorio.sdk.data.pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "meta" part of a paged response: how many records there are in all, and which window of them
 * this page holds.
 */
data class CTMeta(
    @Expose @SerializedName("total_records") var totalRecords: Int = 0,
    @Expose @SerializedName("offset") var offset: Int = 0,
    @Expose @SerializedName("limit") var limit: Int = 0,
    @Expose @SerializedName("count") var count: Int = 0
)
