package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sent during and at the end of a phone-GPS ride: seconds of activity and the ride's error bits.
 */
data class CTPhoneRideMeta(
    @Expose
    @SerializedName("active_time")
    var activeTime: Int?,
    @Expose
    @SerializedName("error_mask")
    var errorMask: Int?
)
