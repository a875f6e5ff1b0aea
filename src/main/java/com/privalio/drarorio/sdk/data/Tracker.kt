package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bike's GPS tracker as the phone reports it; location stays null until a fix is known.
 */
data class Tracker(
    @Expose @SerializedName("serial_number") var serialNumber: String?,
    @Expose @SerializedName("firmware_version") var firmwareVersion: String?,
    @Expose @SerializedName("metric") var metric: TrackerMetric?,
    @Expose @SerializedName("config") var config: TrackerConfig?
) {
    @Expose
    @SerializedName("location")
    var location: TrackerLocation? = null
}
