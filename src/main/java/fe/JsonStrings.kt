package fe

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Parses this string as a JSON object; a string holding anything else throws.
 */
fun String.parseJson(): JsonObject = JsonParser.parseString(this).asJsonObject
