/*
 * Holds a button read from JSON by Gson: a text with its text_args list and an action string.
 */
package com.privalio.drarorio.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTActivityButtonModel(
    @Expose
    @SerializedName("text")
    var text: String,
    @Expose
    @SerializedName("text_args")
    var textArgs: ArrayList<String>,
    @Expose
    @SerializedName("action")
    var action: String
)
