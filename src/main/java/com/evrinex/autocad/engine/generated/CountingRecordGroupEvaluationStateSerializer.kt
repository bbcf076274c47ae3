package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

@Keep
public object CountingRecordGroupEvaluationStateSerializer : KSerializer<CountingRecordGroupEvaluationState> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("CountingRecordGroupEvaluationState", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): CountingRecordGroupEvaluationState {
        val rawValue = decoder.decodeInt()
        // An Int that matches no constant makes first() throw NoSuchElementException.
        return CountingRecordGroupEvaluationState.values().first { it.value == rawValue }
    }

    override fun serialize(encoder: Encoder, value: CountingRecordGroupEvaluationState) {
        // Writes the numeric value, not the name, so renaming a constant keeps the encoded form.
        encoder.encodeInt(value.value)
    }
}
