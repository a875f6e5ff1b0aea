/*
 * Gson model of a bike_type_id answer; bikeTypeId stays 0 when that field is absent.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleNumberBikeType(
    @Expose(serialize = false)
    @SerializedName("bike_type_id")
    val bikeTypeId: Int = 0
)
