package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The distance is in metres. errorMask holds the phone ride's error bits, 0 when none.
 */
data class Ride(
    @Expose(serialize = false) @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose(serialize = false) @SerializedName("user_id") var userId: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("ride_type") var rideType: String? = null,
    @Expose @SerializedName("start_date") var startDate: Date? = null,
    @Expose @SerializedName("end_date") var endDate: Date? = null,
    @Expose(serialize = false) @SerializedName("creation_date") var creationDate: Date? = null,
    @Expose(serialize = false) @SerializedName("distance_traveled") var distanceTraveled: Double = 0.0,
    @Expose(serialize = false) @SerializedName("average_speed") var averageSpeed: Double = 0.0,
    @Expose @SerializedName("active_time") var activeTime: Int? = null,
    @Expose @SerializedName("error_mask") var errorMask: Int? = null,
    @Expose @SerializedName("rating") var rating: Int? = null
)
