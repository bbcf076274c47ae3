package com.evrinex.autocad.engine.generated

/**
 * Gson writes the result and status field names; the dispatcher sets status 0.
 */
internal data class StringResultData(
    val result: String,
    val status: Number) {
    // Reported under the plain ResultData name
    override fun toString(): String {
        return "ResultData(result=${result}, status=${status})"
    }
}
