package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entries into and exits from one geofence in the window [from, till]; timeOutside is in seconds.
 */
data class GeofenceStats(
    @Expose @SerializedName("geofence_id") var geofenceId: Int = 0,
    @Expose @SerializedName("from") var from: Date? = null,
    @Expose @SerializedName("till") var till: Date? = null,
    @Expose @SerializedName("entries") var entries: Int = 0,
    @Expose @SerializedName("exits") var exits: Int = 0,
    @Expose @SerializedName("time_outside") var timeOutside: Long = 0
)
