package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bike's fixed data read over Bluetooth; a value the bike did not report stays null.
 */
data class DeviceConfig(
    @Expose @SerializedName("bike_design_capacity") var bikeDesignCapacity: Int?,
    @Expose @SerializedName("bike_battery_fcc") var bikeBatteryFCC: Int?,
    @Expose @SerializedName("bike_battery_fcc_percentage") var bikeBatteryFCCPercentage: Int?,
    @Expose @SerializedName("battery_serial_number") var batterySerialNumber: String?,
    @Expose @SerializedName("controller_software_version") var controllerSoftwareVersion: String?,
    @Expose @SerializedName("display_software_version") var displaySoftwareVersion: String?,
    @Expose @SerializedName("bike_serial_number") var bikeSerialNumber: String?,
    @Expose @SerializedName("bike_software_version") var bikeSoftwareVersion: String?,
    @Expose @SerializedName("bike_type") var bikeType: String?,
    @Expose @SerializedName("wheel_diameter") var wheelDiameter: Int?
)
