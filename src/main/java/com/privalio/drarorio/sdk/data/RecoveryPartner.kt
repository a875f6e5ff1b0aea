package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The partner that handles a theft case.
 */
data class RecoveryPartner(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("logo")
    val logo: String? = null,
    @Expose
    @SerializedName("has_recovery")
    val hasRecovery: Boolean? = null,
    @Expose
    @SerializedName("files_theft_report")
    val filesTheftReport: Boolean = false
)
