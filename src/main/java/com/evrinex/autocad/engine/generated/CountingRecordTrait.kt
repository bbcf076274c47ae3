/*
 * Converts a CountingRecordTrait to and from JSON by hand, because the shape of its "value" field
 * depends on its type tag. Decoding reads the whole JSON object first and then pulls each field
 * out by key. The type tag then picks which primitive serializer reads "value" and which wrapper
 * subtype holds it. Encoding writes the four fields by index in descriptor order and uses the same
 * tag to pick the serializer for the wrapped value.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/*
 * !!This is generated code. DO NOT MODIFY!!
 */

@Keep
@Serializable(with = CountingRecordTrait.Companion::class)
public data class CountingRecordTrait(
    public val name: String,
    public val valueDisplayString: String,
    public val type: CountingRecordTraitValueType,
    public val value: ViewModelCountingRecordTraitValue
) {

    public companion object : KSerializer<CountingRecordTrait> {
        /**
         * Element indexes 0 to 3 here must match the indexes passed to the encode calls in
         * serialize. "value" gets an empty class descriptor because its real shape changes with
         * the type.
         */
        public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CountingRecordTrait") {
            element<String>("name")
            element<String>("valueDisplayString")
            element<Int>("type")
            element("value", buildClassSerialDescriptor("ViewModelCountingRecordTraitValue"))
        }

        /**
         * Works only with a JSON decoder; require throws IllegalArgumentException for any other
         * decoder, or if the element is not a JSON object. getValue throws NoSuchElementException
         * when any of the four keys is missing. Because fields are looked up by key, their order
         * in the input does not matter.
         */
        public override fun deserialize(decoder: Decoder): CountingRecordTrait {
            require(decoder is JsonDecoder)
            val input: JsonDecoder = decoder
            val jsonObject = input.decodeJsonElement()
            require(jsonObject is JsonObject)
            // The value's type is read first because it selects how "value" is decoded
            val type = input.json.decodeFromJsonElement(CountingRecordTraitValueTypeSerializer.INSTANCE,
                jsonObject.getValue("type"))
            // name and valueDisplayString are decoded as plain strings, whatever the type is.
            val name = input.json.decodeFromJsonElement(String.Companion.serializer(),
                jsonObject.getValue("name"))
            val valueDisplayString = input.json.decodeFromJsonElement(String.Companion.serializer(),
                jsonObject.getValue("valueDisplayString"))
            return CountingRecordTrait(
                name = name,
                valueDisplayString = valueDisplayString,
                type = type,
                value = when(type) {
                    // Each branch decodes "value" with the serializer for the tagged type and
                    // wraps it in the matching subtype. For example, a tag of CountingRecordInt
                    // with "value": 3 gives ViewModelCountingRecordTraitInt(3). A JSON value that
                    // does not fit the tagged type makes the decode call fail.
                    CountingRecordTraitValueType.CountingRecordBoolean -> {
                        ViewModelCountingRecordTraitBoolean(
                            input.json.decodeFromJsonElement(Boolean.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }

                    CountingRecordTraitValueType.CountingRecordDouble -> {
                        ViewModelCountingRecordTraitDouble(
                            input.json.decodeFromJsonElement(Double.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }

                    CountingRecordTraitValueType.CountingRecordInt -> {
                        ViewModelCountingRecordTraitInt(
                            input.json.decodeFromJsonElement(Int.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }

                    CountingRecordTraitValueType.CountingRecordPoint3d -> {
                        ViewModelCountingRecordTraitPoint3d(
                            input.json.decodeFromJsonElement(Point3d.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }

                    CountingRecordTraitValueType.CountingRecordString -> {
                        ViewModelCountingRecordTraitString(
                            input.json.decodeFromJsonElement(String.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }

                    // Invalid is decoded exactly like CountingRecordString, so "value" must still
                    // be a JSON string.
                    CountingRecordTraitValueType.Invalid -> {
                        ViewModelCountingRecordTraitString(
                            input.json.decodeFromJsonElement(String.Companion.serializer(),
                                jsonObject.getValue("value")))
                    }
                }
            )
        }

        /**
         * Writes name, valueDisplayString, type and value at indexes 0, 1, 2 and 3, matching the
         * descriptor.
         */
        public override fun serialize(encoder: Encoder, `value`: CountingRecordTrait) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.name)
                encodeStringElement(descriptor, 1, value.valueDisplayString)
                // The type is written as its Int from type.value, while deserialize reads it back
                // through CountingRecordTraitValueTypeSerializer.INSTANCE.
                encodeIntElement(descriptor, 2, value.type.value)
                // Each branch casts the wrapped value to the subtype that matches the tag. If they
                // disagree, such as a CountingRecordDouble tag holding a
                // ViewModelCountingRecordTraitInt, the cast throws ClassCastException.
                when(value.type) {
                    CountingRecordTraitValueType.CountingRecordBoolean -> {
                        encodeSerializableElement(descriptor, 3, Boolean.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitBoolean).value)
                    }

                    CountingRecordTraitValueType.CountingRecordDouble -> {
                        encodeSerializableElement(descriptor, 3, Double.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitDouble).value)
                    }

                    CountingRecordTraitValueType.CountingRecordInt -> {
                        encodeSerializableElement(descriptor, 3, Int.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitInt).value)
                    }

                    CountingRecordTraitValueType.CountingRecordPoint3d -> {
                        encodeSerializableElement(descriptor, 3, Point3d.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitPoint3d).value)
                    }

                    CountingRecordTraitValueType.CountingRecordString -> {
                        encodeSerializableElement(descriptor, 3, String.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitString).value)
                    }

                    // Invalid expects a string wrapper, which matches how deserialize builds it.
                    CountingRecordTraitValueType.Invalid -> {
                        encodeSerializableElement(descriptor, 3, String.Companion.serializer(),
                            (value.value as ViewModelCountingRecordTraitString).value)
                    }
                }
            }
        }
    }
}
