package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tracker's backup battery, as a whole percentage and as read.
 */
data class TrackerMetric(
    @Expose
    @SerializedName("backup_battery_percentage")
    var backupBatteryPercentage: Int?,
    @Expose
    @SerializedName("backup_battery_percentage_decimal")
    var backupBatteryPercentageDecimal: Double?
)
