package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks support for help with an activation code that does not work.
 */
data class SupportRequest(
    @Expose
    @SerializedName("activation_code")
    var activationCode: String?
)
