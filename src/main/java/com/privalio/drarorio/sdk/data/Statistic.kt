package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Ride totals of one period, from and till.
 */
data class Statistic(
    @Expose @SerializedName("from") var from: Date? = null,
    @Expose @SerializedName("till") var till: Date? = null,
    @Expose @SerializedName("distance") var distance: Int = 0,
    @Expose @SerializedName("calories") var calories: Int = 0,
    @Expose @SerializedName("co2") var co2: Int = 0,
    @Expose @SerializedName("average_speed") var averageSpeed: Int = 0,
    @Expose @SerializedName("top_speed") var topSpeed: Int = 0
)
