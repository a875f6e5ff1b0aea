package com.privalio.drarorio.sdk.data

/**
 * Totals and averages over a list of CTDrivingBehaviourModel entries, which groupedItem keeps in
 * response order.
 */
data class CTDrivingBehaviourReportModel(
    var groupedItem: ArrayList<CTDrivingBehaviourModel> = ArrayList(),
    var totalRides: Int = 0,
    var caloriesBurned: Int = 0,
    var totalDistance: Int = 0,
    var totalCarbonDioxide: Int = 0,
    var shiftAdvice: Int = 0,
    var averageSpeed: Double = 0.0,
    var avgPowerDistribution: Double = 0.0
)
