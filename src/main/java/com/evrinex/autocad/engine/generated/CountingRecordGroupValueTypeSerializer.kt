/*
 * Converts CountingRecordGroupValueType to and from a bare integer. It writes each constant's
 * value field, not its ordinal, so Invalid travels as -1 and CountingRecordDouble as 2.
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
object CountingRecordGroupValueTypeSerializer : KSerializer<CountingRecordGroupValueType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CountingRecordGroupValueType", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): CountingRecordGroupValueType {
        val index = decoder.decodeInt()
        // Scans every constant for a matching code, so -1 decodes to Invalid. An integer with no
        // match, such as 6, makes first throw NoSuchElementException.
        return CountingRecordGroupValueType.values().first { it.value == index }
    }

    override fun serialize(encoder: Encoder, value: CountingRecordGroupValueType) {
        encoder.encodeInt(value.value)
    }
}
