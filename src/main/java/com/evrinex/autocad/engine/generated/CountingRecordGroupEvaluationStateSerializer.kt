/*
 * Encodes CountingRecordGroupEvaluationState as a bare integer, its value code, instead of its
 * constant name, so the writing side and the reading side must agree on the codes 0 and 1.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@Keep
public object CountingRecordGroupEvaluationStateSerializer : KSerializer<CountingRecordGroupEvaluationState> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CountingRecordGroupEvaluationState", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): CountingRecordGroupEvaluationState {
        val rawValue = decoder.decodeInt()
        // first throws NoSuchElementException when no constant has the decoded code, so an input
        // of 2 or -1 fails instead of producing a default.
        return CountingRecordGroupEvaluationState.values().first { it.value == rawValue }
    }

    override fun serialize(encoder: Encoder, value: CountingRecordGroupEvaluationState) {
        encoder.encodeInt(value.value)
    }
}
