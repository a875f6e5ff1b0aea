/*
 * Wraps one subscription that sits under the JSON key status. The value is null when that key is
 * absent.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTNewSubscriptionWrapperModel(
    @Expose
    @SerializedName("status") val status: CTNewSubscriptionModel? = null
)
