package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Geofence(
    @Expose(serialize = false) @SerializedName("id") var id: Int = 0,
    @Expose(serialize = false) @SerializedName("bike_id") var bikeId: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose(serialize = false) @SerializedName("creation_date") var creationDate: Date? = null,
    @Expose @SerializedName("radius") var radius: Int = 0,
    @Expose @SerializedName("center") var center: LatLong? = null
)
