package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One entry of a theft case's status log; reason is given when the user cancelled the case.
 */
data class CaseStatus(
    @Expose @SerializedName("case_status") var caseStatus: String? = null,
    @Expose @SerializedName("date") var date: Date? = null,
    @Expose @SerializedName("reason") var reason: String? = null
)
