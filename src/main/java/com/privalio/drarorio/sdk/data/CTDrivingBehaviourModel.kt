/*
 * Holds one driving report entry that Gson maps from snake_case JSON keys. It combines counters
 * such as rides, distance and calories with the grouping and grouping_type enums.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import enums.DrivingGrouping
import enums.DrivingReportType

/**
 * The integer properties are non-null and default to 0, so a zero cannot tell a reported zero from
 * an unset value. Only grouping and groupingType default to null.
 */
data class CTDrivingBehaviourModel(
    @Expose
    @SerializedName("calories")
    var caloriesBurned: Int = 0,

    @Expose
    @SerializedName("speed")
    var averageSpeed: Int = 0,

    @Expose
    @SerializedName("carbon_dioxide")
    var carbonDioxide: Int = 0,

    @Expose
    @SerializedName("num_rides")
    var numRides: Int = 0,

    @Expose
    @SerializedName("grouping")
    var grouping: DrivingGrouping? = null,

    @Expose
    @SerializedName("grouping_type")
    var groupingType: DrivingReportType? = null,

    @Expose
    @SerializedName("distance")
    var distance: Int = 0,

    @Expose
    @SerializedName("avg_power_distribution")
    var avgPowerDistribution: Int = 0,

    @Expose
    @SerializedName("shift_advice")
    var shiftAdvice: Int = 0
)
