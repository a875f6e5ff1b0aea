package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The policy of an insurance subscription.
 */
data class Insurance(
    @Expose
    @SerializedName("provider")
    val provider: String? = null,
    @Expose
    @SerializedName("polis_number")
    val polisNumber: String? = null,
    @Expose
    @SerializedName("casco_coverage")
    val cascoCoverage: Boolean = false
)
