package com.evrinex.autocad.engine.generated

/**
 * The reply to PlotToPDFStub's getData: Gson writes the result and status field names; the
 * dispatcher sets status 0.
 */
internal data class PlotNameResultData(
    val result: Name,
    val status: Number) {
    // Reported under the plain ResultData name
    override fun toString(): String {
        return "ResultData(result=${result}, status=${status})"
    }
}
