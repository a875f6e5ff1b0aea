package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One health check of the bike: status is false when the check failed.
 */
data class CTBikeHealthModel(
    @Expose
    @SerializedName("key")
    var key: String? = null,
    @Expose
    @SerializedName("value")
    var value: String? = null,
    @Expose
    @SerializedName("value_type")
    var valueType: String? = null,
    @Expose
    @SerializedName("status")
    var status: Boolean = false
)
