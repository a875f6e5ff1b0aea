package com.privalio.drarorio.sdk.data

/**
 * A push message as the app reads it from the data payload. type is the message's localisation key
 * and arguments its format arguments.
 */
data class Notification(
    var id: Long = 0,
    var type: String? = null,
    var event: String? = null,
    var bikeId: Int = 0,
    var message: String? = null,
    var arguments: Array<Any>? = null
)
