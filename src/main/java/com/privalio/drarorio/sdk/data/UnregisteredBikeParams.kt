package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The e-mail address of the account that uses the bike.
 */
data class UnregisteredBikeParams(
    @Expose
    @SerializedName("email")
    var email: String? = null
)
