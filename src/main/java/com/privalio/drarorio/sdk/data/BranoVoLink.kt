package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The link that opens a theft case without signing in.
 */
data class BranoVoLink(
    @Expose(serialize = false)
    @SerializedName("url")
    val url: String? = null
)
