package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The partner that handles a theft case: whether it searches for the bike (hasRecovery) and files
 * the theft report itself.
 */
data class RecoveryPartner(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("logo") var logo: String? = null,
    @Expose @SerializedName("has_recovery") var hasRecovery: Boolean = false,
    @Expose @SerializedName("files_theft_report") var filesTheftReport: Boolean = false
)
