package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How often the bike entered and left one geofence in a period.
 */
data class GeofenceStats(
    @Expose
    @SerializedName("geofence_id")
    var geofenceId: Int = 0,
    @Expose
    @SerializedName("entries")
    var entries: Int = 0,
    @Expose
    @SerializedName("exits")
    var exits: Int = 0
)
