/*
 * Holds one token string under the JSON key token; null when absent.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenData(
    @Expose
    @SerializedName("token")
    val token: String? = null
)
