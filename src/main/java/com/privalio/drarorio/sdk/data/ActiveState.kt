package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PATCH body that deletes: 2 is the deleted state.
 */
data class ActiveState(
    @Expose
    @SerializedName("active_state")
    var activeState: Int
)
