/*
 * Holds the tracker's Bluetooth version string; Tracker carries it under config.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerConfig(
    @Expose
    @SerializedName("ble_version")
    var bleVersion: String?
)
