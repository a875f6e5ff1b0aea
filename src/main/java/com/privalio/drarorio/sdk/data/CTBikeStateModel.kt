package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Null when the bike has not reported the value.
 */
data class CTBikeStateModel(
    @Expose
    @SerializedName("ecu_locked")
    var isDigitalLockLocked: Boolean? = null,
    @Expose
    @SerializedName("range")
    var range: Int? = null
)
