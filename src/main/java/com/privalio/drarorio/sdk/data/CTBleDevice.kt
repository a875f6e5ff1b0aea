package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What the phone read from the bike over Bluetooth.
 */
data class CTBleDevice(
    @Expose
    @SerializedName("config")
    var config: DeviceConfig?,
    @Expose
    @SerializedName("metric")
    var metric: DeviceMetric?
)
