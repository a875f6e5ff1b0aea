/*
 * Describes one subscription record that Gson reads from camelCase JSON keys, unlike the
 * snake_case keys used by the other models.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The next property has this same type, so records can nest into a chain of any depth. Only imei
 * is a var and can be reassigned after construction.
 */
data class CTNewSubscriptionModel(
    @Expose
    @SerializedName("id") val id: String? = null,
    @Expose
    @SerializedName("feature") val feature: String? = null,
    @Expose
    @SerializedName("startDate") val startDate: Date? = null,
    @Expose
    @SerializedName("endDate") val endDate: Date? = null,
    @Expose
    @SerializedName("cancelDate") val cancelDate: Date? = null,
    @Expose
    @SerializedName("next") val next: CTNewSubscriptionModel? = null,
    @Expose
    @SerializedName("imei") var imei: String? = null
)
