package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dealer(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("phone_number") var phoneNumber: String? = null,
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("postal_code") var postalCode: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("link") var link: String? = null,
    @Expose @SerializedName("location") var location: Location? = null
)
