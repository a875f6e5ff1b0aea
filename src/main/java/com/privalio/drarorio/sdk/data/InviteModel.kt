package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InviteModel(
    @Expose(serialize = false) @SerializedName("id") var id: String? = null,
    @Expose(serialize = false) @SerializedName("display_name") var displayName: String? = null,
    @Expose(serialize = false) @SerializedName("email") var email: String? = null,
    @Expose(serialize = false) @SerializedName("avatar_url") var avatarUrl: String? = null,
    @Expose @SerializedName("invite_status") var inviteStatus: String? = null,
    @Expose(serialize = false) @SerializedName("status_change_date") var statusChangeDate: Date? = null,
    @Expose @SerializedName("is_emergency_contact") var isEmergencyContact: Boolean = false
)
