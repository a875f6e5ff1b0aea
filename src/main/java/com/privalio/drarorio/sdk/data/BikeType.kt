/*
 * Maps one bike type to and from JSON through Gson, binding each property to a snake_case key;
 * Expose keeps every field when Gson skips unexposed ones.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import registration.ActivationMethod

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys leave id at 0
 * and images empty.
 */
data class BikeType(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("registration_flow")
    var registrationFlow: ActivationMethod? = null,
    @Expose
    @SerializedName("second_factor_location_image")
    var secondFactorLocationImage: String? = null,
    @Expose
    @SerializedName("second_factor_override")
    var secondFactorOverride: String? = null,
    @Expose
    @SerializedName("second_factor_translation_key_override")
    var secondFactorTranslationKeyOverride: String? = null,
    @Expose
    @SerializedName("images")
    var images: List<String> = ArrayList<String>(),
    @Expose
    @SerializedName("features")
    var features: ZalriVel? = null,
    @Expose
    @SerializedName("characteristics")
    val characteristics: Map<String, String?>? = HashMap()
)
