package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.subscription.SubscriptionType
import java.util.Date

data class CTSubscriptionModel(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("type") var type: SubscriptionType? = null,
    @Expose @SerializedName("feature") var feature: String? = null,
    @Expose @SerializedName("active") var active: Boolean? = null,
    @Expose @SerializedName("start_date") var startDate: Date? = null,
    @Expose @SerializedName("end_date") var endDate: Date? = null,
    @Expose @SerializedName("cancel_date") var cancelDate: Date? = null,
    @Expose @SerializedName("cancelled") var cancelled: Boolean = false,
    @Expose @SerializedName("logo_url") var logoUrl: String? = null,
    @Expose @SerializedName("imei") var imei: String? = null
)
