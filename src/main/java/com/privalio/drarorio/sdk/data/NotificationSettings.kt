package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bike's alert switches; read from and written to the bike record.
 */
data class NotificationSettings(
    @Expose(serialize = false)
    @SerializedName("id")
    var bikeId: Int = 0,
    @Expose
    @SerializedName("moving_notify")
    var movingNotify: Boolean = false,
    @Expose
    @SerializedName("motion_notify")
    var motionNotify: Boolean = false,
    @Expose
    @SerializedName("speed_notify")
    var speedNotify: Boolean = false,
    @Expose
    @SerializedName("battery_low_notify")
    var batteryLowNotify: Boolean = false
)
