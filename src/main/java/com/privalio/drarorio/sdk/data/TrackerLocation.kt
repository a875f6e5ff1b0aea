/*
 * Wraps the tracker's geo object as Gson maps it; null when absent.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerLocation(
    @Expose
    @SerializedName("geo")
    var trackerGeo: TrackerGeo? = null
)
