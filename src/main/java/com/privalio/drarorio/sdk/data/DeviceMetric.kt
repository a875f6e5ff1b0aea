package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The bike's live readings over Bluetooth; a value the bike did not report stays null.
 */
data class DeviceMetric(
    @Expose @SerializedName("bike_battery_actual_current") var bikeBatteryActualCurrent: Int?,
    @Expose @SerializedName("bike_battery_charging_cycles") var bikeBatteryChargingCycles: Int?,
    @Expose @SerializedName("bike_battery_errors") var bikeBatteryErrors: String?,
    @Expose @SerializedName("bike_battery_pack_voltage") var bikeBatteryPackVoltage: Double?,
    @Expose @SerializedName("bike_battery_soc") var bikeBatterySOC: Int?,
    @Expose @SerializedName("bike_battery_soc_percentage") var bikeBatterySOCPercentage: Int?,
    @Expose @SerializedName("bike_battery_state") var bikeBatteryState: Int?,
    @Expose @SerializedName("bike_battery_temperature") var bikeBatteryTemperature: Int?,
    @Expose @SerializedName("bike_speed") var bikeSpeed: Int?,
    @Expose @SerializedName("ecu_lock_status") var ecuLockStatus: Boolean?,
    @Expose @SerializedName("erl_lock_status") var erlLockStatus: Boolean?,
    @Expose @SerializedName("bike_light_status") var bikeLightStatus: Boolean?,
    @Expose @SerializedName("bike_odometer") var bikeOdometer: Int?,
    @Expose @SerializedName("pedal_cadence") var pedalCadence: Int?,
    @Expose @SerializedName("pedal_power") var pedalPower: Int?,
    @Expose @SerializedName("bike_range") var bikeRange: Int?,
    @Expose @SerializedName("bike_status") var bikeStatus: Boolean?,
    @Expose @SerializedName("bike_wheel_speed") var bikeWheelSpeed: Int?,
    @Expose @SerializedName("bike_actual_torque") var bikeActualTorque: Int?,
    @Expose @SerializedName("motor_errors") var motorErrors: String?,
    @Expose @SerializedName("motor_power") var motorPower: Int?,
    @Expose @SerializedName("bike_support_mode") var bikeSupportMode: Int?
)
