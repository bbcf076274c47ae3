/*
 * Encodes each XrefEventContext as its integer value rather than its name, and decodes an integer
 * by searching the constants for the one whose value matches.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 序列化器，将外部参照事件上下文枚举与整数值进行编码/解码。
 * @property descriptor 序列化器描述符
 */
@Keep
object XrefEventContextSerializer : KSerializer<XrefEventContext> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("XrefEventContext", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): XrefEventContext {
        val value = decoder.decodeInt()
        // An integer with no matching constant, such as 3, makes first throw
        // NoSuchElementException instead of returning a default.
        return XrefEventContext.values().first { it.value == value }
    }
    
    override fun serialize(encoder: Encoder, value: XrefEventContext) {
        encoder.encodeInt(value.value)
    }
}
