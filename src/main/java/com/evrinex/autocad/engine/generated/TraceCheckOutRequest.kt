/*
 * Holds a check-out request as a serializable value: IDs and URN strings, a property list, a trace
 * and a trace sheet file.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TraceCheckOutRequest(
    val action: String,
    val requestId: String,
    val hubId: String,
    val projectId: String,
    val folderUrn: String,
    val lineageUrn: String,
    val properties: List<CheckoutProperty>,
    val trace: TraceCheckout,
    val traceSheetFile: String
)
