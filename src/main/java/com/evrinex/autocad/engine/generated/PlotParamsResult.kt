/*
 * Pairs a PlotParams result with a numeric status, printed as ResultData by toString.
 */
package com.evrinex.autocad.engine.generated

data class PlotParamsResult(val result: PlotParams, val status: Number) {
    override fun toString() = "ResultData(result=$result, status=$status)"
}
