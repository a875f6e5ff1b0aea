package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Which push notifications a bike sends: over speed, moving, motion (while parked), low battery.
 */
data class NotificationSettings(
    @Expose(serialize = false) @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose @SerializedName("speed_notify") var speedNotify: Boolean = false,
    @Expose @SerializedName("moving_notify") var movingNotify: Boolean = false,
    @Expose @SerializedName("motion_notify") var motionNotify: Boolean = false,
    @Expose @SerializedName("battery_low_notify") var batteryLowNotify: Boolean = false
)
