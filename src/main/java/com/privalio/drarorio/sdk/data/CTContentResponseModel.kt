/*
 * Holds a single mutable text value, content, as a plain data carrier.
 */
package com.privalio.drarorio.sdk.data

data class CTContentResponseModel(
    var content: String
)
