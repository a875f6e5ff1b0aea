package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The bike's last reported state; a null flag or reading means the bike never sent it.
 */
data class CTBikeStateModel(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose(serialize = false) @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose @SerializedName("powered_on") var poweredOn: Boolean? = null,
    @Expose @SerializedName("ecu_locked") var isDigitalLockLocked: Boolean? = null,
    @Expose(serialize = false) @SerializedName("range") var range: Int? = null,
    @Expose(serialize = false) @SerializedName("battery_percentage") var batteryPercentage: Int? = null,
    @Expose(serialize = false) @SerializedName("date") var time: Date? = null
)
