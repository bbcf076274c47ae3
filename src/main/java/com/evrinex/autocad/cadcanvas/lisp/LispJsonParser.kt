/*
 * Decodes the JSON array returned by a Lisp function call into typed items. Each element's class
 * discriminator, which is the "type" key by default in kotlinx.serialization, chooses the string,
 * short or nil variant by its SerialName.
 */
package com.evrinex.autocad.cadcanvas.lisp

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

class LispJsonParser() {

    @kotlinx.serialization.Serializable
    sealed class LispResponseItem {
        @kotlinx.serialization.Serializable
        @SerialName("string")
        data class LispStringResponseItem(val value: String): LispResponseItem()

        @kotlinx.serialization.Serializable
        @SerialName("short")
        data class LispShortResponseItem(val value: Short): LispResponseItem()

        @kotlinx.serialization.Serializable
        @SerialName("nil")
        data class LispNullResponseItem(val value: String?): LispResponseItem()
    }

    fun parseResponse(lispFunResult: String): List<LispResponseItem> {
        // Throws a serialization exception on malformed JSON, on an unknown type name, or on a
        // short value outside the Short range.
        return Json.decodeFromString<List<LispResponseItem>>(lispFunResult)
    }
}
