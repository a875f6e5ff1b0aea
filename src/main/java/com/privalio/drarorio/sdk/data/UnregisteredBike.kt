package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import registration.ActivationMethod

/**
 * A bike found by its activation code or frame number. params is set only when the bike is already
 * in use; registrationFlow comes from the bike type, not from the search.
 */
data class UnregisteredBike(
    @Expose @SerializedName("framenumber") var framenumber: String? = null,
    @Expose @SerializedName("bike_type_id") var bikeTypeId: Int = 0,
    @Expose @SerializedName("partial_imei") var partialIMEI: String? = null,
    @Expose @SerializedName("params") var params: UnregisteredBikeParams? = null,
    @Expose(deserialize = false) @SerializedName("registration_flow") var registrationFlow: ActivationMethod? = null
)
