package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PATCH body that moves an invite to "accepted", "denied" or "revoked".
 */
data class InviteStatus(
    @Expose
    @SerializedName("invite_status")
    var inviteStatus: String
)
