/*
 * Holds one trace record as an immutable value that kotlinx.serialization can encode and decode,
 * with a nested ConnectedPaperInfo.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding input that lacks any field fails; timestamps stay unparsed
 * strings.
 */
@Keep
@Serializable
data class Trace(val traceId: String, val traceName: String, val layoutName: String, val createdBy: String, val createdAt: String, val modifiedBy: String, val modifiedAt: String, val authors: List<String>, val primary: Boolean, val connectedPaper: ConnectedPaperInfo, val isCheckout: Boolean, val checkoutStatus: String, val checkoutStatusDetails: String)
