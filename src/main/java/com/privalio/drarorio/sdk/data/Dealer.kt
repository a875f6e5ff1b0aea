package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A bike shop. Only a dealer whose isFixed is false can be picked.
 */
data class Dealer(
    @Expose(serialize = false) @SerializedName("id") val id: Int = 0,
    @Expose(serialize = false) @SerializedName("name") val name: String? = null,
    @Expose(serialize = false) @SerializedName("email") val email: String? = null,
    @Expose(serialize = false) @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose(serialize = false) @SerializedName("address") val address: String? = null,
    @Expose(serialize = false) @SerializedName("postal_code") val postalCode: String? = null,
    @Expose(serialize = false) @SerializedName("city") val city: String? = null,
    @Expose(serialize = false) @SerializedName("country") val country: String? = null,
    @Expose(serialize = false) @SerializedName("link") val link: String? = null,
    @Expose(serialize = false) @SerializedName("location") val location: LatLong? = null,
    @Expose(serialize = false) @SerializedName("is_fixed") val isFixed: Boolean? = null
)
