package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Location(
    @Expose(serialize = false) @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("lat") var lat: Double = 0.0,
    @Expose @SerializedName("lon") var lon: Double = 0.0,
    @Expose(serialize = false) @SerializedName("date") var date: Date? = null,
    @Expose(serialize = false) @SerializedName("speed") var speed: Double = 0.0,
    @Expose(serialize = false) @SerializedName("bike_id") var bikeId: Int = 0
)
