package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.subscription.SubscriptionType
import java.util.Date

/**
 * A bike's subscription from billing. An unknown type stays null.
 */
data class CTSubscriptionModel(
    @Expose
    @SerializedName("type")
    val type: SubscriptionType? = null,
    @Expose
    @SerializedName("feature")
    val feature: String? = null,
    @Expose
    @SerializedName("active")
    val active: Boolean? = null,
    @Expose
    @SerializedName("start_date")
    val startDate: Date? = null,
    @Expose
    @SerializedName("end_date")
    val endDate: Date? = null,
    @Expose
    @SerializedName("cancel_date")
    val cancelDate: Date? = null,
    @Expose
    @SerializedName("cancelled")
    val cancelled: Boolean? = null,
    @Expose
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    @Expose
    @SerializedName("imei")
    val imei: String? = null,
    @Expose
    @SerializedName("insurance")
    val insurance: Insurance? = null
)
