package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A GeoJSON point: coordinates are [longitude, latitude].
 */
data class TrackerGeo(
    @Expose
    @SerializedName("coordinates")
    var coordinates: Array<Float>? = null
)
