/*
 * Pairs a text attribute kind with a typed value, and encodes the pair by hand so that the kind
 * picks the value's serializer. Serialize writes the kind first, then the value with the matching
 * serializer. Deserialize works only with JSON: it decodes the whole object, reads "type" first,
 * and maps it to the same serializer for "value". Both when blocks must list the same kinds with
 * the same pairings.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

@Serializable(with = TextAttribute.Companion::class)
@Keep
data class TextAttribute (
	val type: TextAttributeType,
	val value: ViewModelTextAttributeValue
) {
	companion object: KSerializer<TextAttribute> {
		override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TextAttribute", builderAction = textAttributeValueDescriptor)

		override fun serialize(encoder: Encoder, value: TextAttribute) {
			encoder.beginStructure(descriptor).run {
				// Writes the kind as its integer value, while deserialize reads "type" back
				// through TextAttributeTypeSerializer, so the two encodings must agree.
				encodeIntElement(descriptor, 0, value.type.value)
				when (value.type) {
					// Each cast requires value to be the wrapper paired with its kind, for example
					// TextFont with ViewModelTextAttributeFontInfo; a mismatch throws
					// ClassCastException.
					TextAttributeType.Invalid -> encodeSerializableElement(descriptor, 1, Int.serializer(), (value.value as ViewModelTextAttributeInt).value)
					TextAttributeType.TextColor -> encodeSerializableElement(descriptor, 1, ObjectColor.serializer(), (value.value as ViewModelTextAttributeObjectColor).value)
					TextAttributeType.TextHeight -> encodeSerializableElement(descriptor, 1, String.serializer(), (value.value as ViewModelTextAttributeString).value)
					TextAttributeType.TextFont -> encodeSerializableElement(descriptor, 1, FontInfo.serializer(), (value.value as ViewModelTextAttributeFontInfo).value)
					// Both decorator kinds share the same wrapper and serializer; only the type
					// written at index 0 tells them apart.
					TextAttributeType.TextDecorator -> encodeSerializableElement(descriptor, 1, TextDecoratorInfoSerializer.INSTANCE, (value.value as ViewModelTextAttributeTextDecoratorInfo).value)
					TextAttributeType.TextDecoratorNotApplicable -> encodeSerializableElement(descriptor, 1, TextDecoratorInfoSerializer.INSTANCE, (value.value as ViewModelTextAttributeTextDecoratorInfo).value)
					TextAttributeType.TextStyle -> encodeSerializableElement(descriptor, 1, String.serializer(), (value.value as ViewModelTextAttributeString).value)
				}
				endStructure(descriptor)
			}
		}

		// The decoded "type" field selects the serializer used for "value".
		override fun deserialize(decoder: Decoder): TextAttribute {
			// Only JSON input is accepted; any other decoder fails this require with
			// IllegalArgumentException.
			require(decoder is JsonDecoder)
			val jsonElement = decoder.decodeJsonElement()
			require(jsonElement is JsonObject)
			// getValue throws NoSuchElementException when the "type" or "value" key is missing.
			val type = decoder.json.decodeFromJsonElement(TextAttributeTypeSerializer.INSTANCE, jsonElement.getValue("type")) as TextAttributeType
			return TextAttribute(
				type = type,
				value =
					when (type) {
						TextAttributeType.Invalid -> ViewModelTextAttributeInt(decoder.json.decodeFromJsonElement(Int.serializer(), jsonElement.getValue("value")))
						TextAttributeType.TextColor -> ViewModelTextAttributeObjectColor(decoder.json.decodeFromJsonElement(ObjectColor.serializer(), jsonElement.getValue("value")))
						TextAttributeType.TextHeight -> ViewModelTextAttributeString(decoder.json.decodeFromJsonElement(String.serializer(), jsonElement.getValue("value")))
						TextAttributeType.TextFont -> ViewModelTextAttributeFontInfo(decoder.json.decodeFromJsonElement(FontInfo.serializer(), jsonElement.getValue("value")))
						// The decoded result is cast to Set<*> before wrapping, so a result that
						// is not a set throws ClassCastException.
						TextAttributeType.TextDecorator -> ViewModelTextAttributeTextDecoratorInfo(decoder.json.decodeFromJsonElement(TextDecoratorInfoSerializer.INSTANCE, jsonElement.getValue("value")) as Set<*>)
						TextAttributeType.TextDecoratorNotApplicable -> ViewModelTextAttributeTextDecoratorInfo(decoder.json.decodeFromJsonElement(TextDecoratorInfoSerializer.INSTANCE, jsonElement.getValue("value")) as Set<*>)
						TextAttributeType.TextStyle -> ViewModelTextAttributeString(decoder.json.decodeFromJsonElement(String.serializer(), jsonElement.getValue("value")))
					},
			)
		}
	}
}
