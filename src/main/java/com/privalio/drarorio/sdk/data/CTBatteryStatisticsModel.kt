package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One battery reading; the percentage stays null when the reading has none.
 */
data class CTBatteryStatisticsModel(
    @Expose
    @SerializedName("battery_percentage")
    var batteryPercentage: Int? = null
)
