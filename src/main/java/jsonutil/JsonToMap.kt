package jsonutil

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Turns a facet's serialized fields into plain values for the analytics message: strings stay
 * strings, numbers and booleans are read as such, objects and arrays become maps and lists, and
 * JSON null becomes null. The key order of the input is kept.
 */
fun jsonToMap(fields: Map<String, JsonElement>): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>(fields.size)
    for ((key, element) in fields) {
        result[key] = plainValue(element)
    }
    return result
}

private fun plainValue(element: JsonElement): Any? = when (element) {
    is JsonNull -> null
    is JsonPrimitive -> when {
        element.isString -> element.content
        element.booleanOrNull != null -> element.booleanOrNull
        element.longOrNull != null -> element.longOrNull
        else -> element.doubleOrNull ?: element.content
    }
    is JsonObject -> jsonToMap(element)
    is JsonArray -> element.map { plainValue(it) }
}
