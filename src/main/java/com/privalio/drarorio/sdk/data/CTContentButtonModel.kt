package com.privalio.drarorio.sdk.data

/**
 * The action of a content page's button and its label.
 */
data class CTContentButtonModel(
    var action: String?,
    var text: String?
)
