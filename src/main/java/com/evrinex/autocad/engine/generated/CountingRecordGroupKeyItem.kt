/*
 * Holds one named, typed value and serializes it by hand, because the Kotlin class of value is
 * picked at runtime from type. Writing emits the name, the integer code of type, and then value
 * encoded with the serializer that matches type. Reading works only from a JSON tree: it reads
 * type first and uses it to choose how to parse value. Both directions depend on type and the
 * runtime class of value agreeing.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import app.engine.serialization.json.JsonParser
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnionKind
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonInput
import kotlinx.serialization.json.JsonObject

/**
 * The runtime class of value depends on type: String for CountingRecordString and Invalid, then
 * Int, Double, Boolean, CountingRecordPoint3D or CountingRecordGroupKeyScale3D.
 */
@Keep
@Serializable(with = CountingRecordGroupKeyItem.Companion::class)
data class CountingRecordGroupKeyItem (
    val name: String,
    val type: CountingRecordGroupValueType,
    val value: Any,
)
{
    /**
     * The companion itself is the KSerializer that the Serializable annotation above points to.
     */
    companion object : KSerializer<CountingRecordGroupKeyItem> {

        override val descriptor: SerialDescriptor = SerialDescriptor("CountingRecordGroupKeyItem") {
            element("name", StringSerializer.descriptor)
            element("type", CountingRecordGroupValueTypeSerializer.descriptor)
            // value is declared contextual because its encoded shape changes with type, for
            // example a string, a number, a boolean or a nested object.
            element("value", SerialDescriptor("kotlinx.serialization.ContextSerializer", UnionKind.CONTEXTUAL))
        }

        override fun deserialize(decoder: Decoder): CountingRecordGroupKeyItem {
            val input = decoder as JsonInput? ?: throw SerializationException("This class can be loaded only by Json")
            // Reading the whole object as a tree lets type be read before value, whatever order
            // the fields have in the JSON.
            val jsonObject = input.decodeJson() as? JsonObject ?: throw SerializationException("Expected JsonObject")
            // The string template turns each field back into JSON text, which is then parsed again
            // with the serializer for its expected type.
            val type = "${jsonObject["type"]}".let { JsonParser.parse(CountingRecordGroupValueTypeSerializer, it) }
            val name = "${jsonObject["name"]}".let { JsonParser.parse(StringSerializer, it) }
            // This when is an expression that covers every type constant, so a new constant will
            // not compile until it gets a branch here; serialize needs a matching branch too.
            val value = when(type) {
                CountingRecordGroupValueType.CountingRecordString -> "${jsonObject["value"]}".let { JsonParser.parse(StringSerializer, it) } // String
                CountingRecordGroupValueType.Invalid -> "${jsonObject["value"]}".let { JsonParser.parse(StringSerializer, it) } // String
                CountingRecordGroupValueType.CountingRecordInt -> "${jsonObject["value"]}".let { JsonParser.parse(IntSerializer, it) } // Int
                CountingRecordGroupValueType.CountingRecordDouble -> "${jsonObject["value"]}".let { JsonParser.parse(DoubleSerializer, it) } // Double
                CountingRecordGroupValueType.CountingRecordBoolean -> "${jsonObject["value"]}".let { JsonParser.parse(BooleanSerializer, it) } // Boolean
                CountingRecordGroupValueType.CountingRecordPoint3D -> "${jsonObject["value"]}".let { JsonParser.parse(CountingRecordPoint3D.serializer(), it) } // CountingRecordPoint3D
                CountingRecordGroupValueType.CountingRecordGroupKeyScale3D -> "${jsonObject["value"]}".let { JsonParser.parse(CountingRecordGroupKeyScale3D.serializer(), it) } // CountingRecordGroupKeyScale3D
            }
            return CountingRecordGroupKeyItem(
                name = name,
                type = type,
                value = value,
            )
        }

        override fun serialize(encoder: Encoder, value: CountingRecordGroupKeyItem) {
            encoder.beginStructure(descriptor).run {
                encodeStringElement(descriptor, 0, value.name)
                // type is written as its raw integer value code, not through its own serializer.
                encodeIntElement(descriptor, 1, value.type.value)
                // Each cast assumes value matches type; an Int value stored under
                // CountingRecordString would throw ClassCastException here.
                when (value.type) {
                    CountingRecordGroupValueType.CountingRecordString -> encodeSerializableElement(descriptor, 2, StringSerializer, value.value as String)
                    CountingRecordGroupValueType.Invalid -> encodeSerializableElement(descriptor, 2, StringSerializer, value.value as String)
                    CountingRecordGroupValueType.CountingRecordInt -> encodeSerializableElement(descriptor, 2, IntSerializer, value.value as Int)
                    CountingRecordGroupValueType.CountingRecordDouble -> encodeSerializableElement(descriptor, 2, DoubleSerializer, value.value as Double)
                    CountingRecordGroupValueType.CountingRecordBoolean -> encodeSerializableElement(descriptor, 2, BooleanSerializer, value.value as Boolean)
                    CountingRecordGroupValueType.CountingRecordPoint3D -> encodeSerializableElement(descriptor, 2, CountingRecordPoint3D.serializer(), value.value as CountingRecordPoint3D)
                    CountingRecordGroupValueType.CountingRecordGroupKeyScale3D -> encodeSerializableElement(descriptor, 2, CountingRecordGroupKeyScale3D.serializer(), value.value as CountingRecordGroupKeyScale3D)
                }
                // Elements are written in index order 0, 1, 2, and the structure is closed once to
                // match beginStructure above.
                endStructure(descriptor)
            }
        }
    }
}
