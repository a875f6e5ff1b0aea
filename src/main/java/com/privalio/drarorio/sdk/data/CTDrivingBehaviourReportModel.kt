package com.privalio.drarorio.sdk.data

/**
 * The entries of a driving-behaviour report with their totals (rides, calories, distance, CO2,
 * shift advice) and averages (speed, power distribution).
 */
data class CTDrivingBehaviourReportModel(
    var groupedItem: MutableList<CTDrivingBehaviourModel> = ArrayList(),
    var totalRides: Int = 0,
    var caloriesBurned: Int = 0,
    var totalDistance: Int = 0,
    var totalCarbonDioxide: Int = 0,
    var shiftAdvice: Int = 0,
    var averageSpeed: Double = 0.0,
    var avgPowerDistribution: Double = 0.0
)
