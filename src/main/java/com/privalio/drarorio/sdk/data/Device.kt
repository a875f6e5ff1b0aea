package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This phone's push token for cloud messaging.
 */
data class Device(
    @Expose
    @SerializedName("token")
    var token: String? = null
)
