/*
 * Pairs a Name result with a numeric status; toString labels it ResultData.
 */
package com.evrinex.autocad.engine.generated

data class NameResult(val result: Name, val status: Number) {
    override fun toString() = "ResultData(result=$result, status=$status)"
}
