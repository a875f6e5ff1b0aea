/*
 * Holds one bike record as exchanged with a JSON API through Gson, with each property mapped to a
 * snake_case key by @SerializedName and its direction set by @Expose. Fields marked serialize =
 * false are read from responses but left out of outgoing JSON when Gson is built to honour
 * @Expose, so only name, activation code, key number, image URL, IMEI, colour, frame number and
 * Bluetooth name are sent.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, leaving these defaults in place for keys absent from the JSON. Only id and userId
 * are read-only, and data-class equality and copy cover every property, including the geofence
 * list and last location.
 */
data class Bike(
    @Expose(serialize = false) @SerializedName("id") val id: Int = 0,
    @Expose(serialize = false) @SerializedName("user_id") val userId: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose(serialize = false) @SerializedName("is_requesting_user_owner") var isOwner: Boolean = false,
    @Expose(serialize = false) @SerializedName("last_location") var lastLocation: Location? = null,
    @Expose @SerializedName("activation_code") var activationCode: String? = null,
    @Expose(serialize = false) @SerializedName("odometer") var odo: Int = 0,
    @Expose(serialize = false) @SerializedName("is_stolen") var stolen: Boolean = false,
    @Expose @SerializedName("key_number") var keyNumber: String? = null,
    @Expose(serialize = false) @SerializedName("geofences") var geofences: List<Geofence>? = null,
    @Expose @SerializedName("bike_image_url") var bikeImageUrl: String? = null,
    @Expose(serialize = false) @SerializedName("sos") var sos: Boolean? = false,
    @Expose(serialize = false) @SerializedName("cut_off_state") var cutOffState: Int? = null,
    @Expose @SerializedName("imei") var imei: String? = null,
    @Expose @SerializedName("color_hex") var colorHex: String? = null,
    @Expose(serialize = false) @SerializedName("type") var bikeType: String? = null,
    @Expose @SerializedName("frame_number") var frameNumber: String? = null,
    @Expose(serialize = false) @SerializedName("blepass") var bluetoothPassword: String? = null,
    @Expose @SerializedName("blename") var bluetoothName: String? = null,
    @Expose(serialize = false) @SerializedName("invite_code_uri") var inviteCodeUri: String? = null,
    @Expose(serialize = false) @SerializedName("article_number") var articleNumber: String? = null,
    @Expose(serialize = false) @SerializedName("creation_date") var creationDate: Date? = null,
    @Expose(serialize = false) @SerializedName("dealer_id") var dealerId: Int? = null,
    @Expose(serialize = false) @SerializedName("ride_in_progress") var rideInProgress: Boolean? = null,
    @Expose(serialize = false) @SerializedName("current_ride_user_id") var currentRideUserId: Int? = null
)
