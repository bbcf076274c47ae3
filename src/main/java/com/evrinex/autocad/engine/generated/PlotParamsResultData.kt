package com.evrinex.autocad.engine.generated

/**
 * The reply to PlotToPDFStub's getPlotData: Gson writes the result and status field names; the
 * dispatcher sets status 0.
 */
internal data class PlotParamsResultData(
    val result: PlotParams,
    val status: Number) {
    // Reported under the plain ResultData name
    override fun toString(): String {
        return "ResultData(result=${result}, status=${status})"
    }
}
