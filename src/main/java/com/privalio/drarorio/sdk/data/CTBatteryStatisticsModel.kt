package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One battery sample; current is null when the bike did not send it.
 */
data class CTBatteryStatisticsModel(
    @Expose @SerializedName("date") var date: Date? = null,
    @Expose @SerializedName("battery_percentage") var batteryPercentage: Int = 0,
    @Expose @SerializedName("current") var current: Int? = null,
    @Expose @SerializedName("charging") var isCharging: Boolean = false
)
