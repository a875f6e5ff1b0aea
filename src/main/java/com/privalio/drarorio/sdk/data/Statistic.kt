package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Ride totals of one bucket [from, till]: distance in metres, calories in kcal, co2 in grams,
 * speeds in km/h.
 */
data class Statistic(
    @Expose @SerializedName("from") var from: Date? = null,
    @Expose @SerializedName("till") var till: Date? = null,
    @Expose @SerializedName("num_rides") var numRides: Int = 0,
    @Expose @SerializedName("distance") var distance: Int = 0,
    @Expose @SerializedName("calories") var calories: Int = 0,
    @Expose @SerializedName("co2") var co2: Int = 0,
    @Expose @SerializedName("average_speed") var averageSpeed: Double = 0.0,
    @Expose @SerializedName("top_speed") var topSpeed: Double = 0.0
)
