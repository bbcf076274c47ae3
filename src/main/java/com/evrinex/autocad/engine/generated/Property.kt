/*
 * Pairs a property name and type with a value whose concrete class depends on that type, and
 * converts it with a hand-written serializer. Writing emits the name, the type as an integer, then
 * the value with a serializer chosen by the type. Reading loads the whole JSON object first, so
 * the type is known before the value whatever the key order. Both directions treat Invalid, String
 * and MText as plain strings and ObjectColor as an ObjectColor.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

@Serializable(with = Property.Companion::class)
@Keep
public data class Property(
  public val name: Name,
  public val type: PropertyType,
  @Contextual public val `value`: ViewModelPropertyValue
) {
  public companion object : KSerializer<Property> {
    /**
     * The value element is contextual because its shape varies with type, and type is declared as
     * Int to match the integer written in serialize.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Property") {
      element("name", Name.serializer().descriptor)
      element<Int>("type")
      element("value", ContextualSerializer(ViewModelPropertyValue::class).descriptor)
    }

    public override fun serialize(encoder: Encoder, `value`: Property) {
      val composite = encoder.beginStructure(descriptor)
      composite.encodeSerializableElement(descriptor, 0, Name.serializer(), value.name)
      composite.encodeIntElement(descriptor, 1, value.type.value)
      // Each branch casts to the wrapper its type implies, so a Property whose value class
      // disagrees with its type, such as ObjectColor holding a ViewModelPropertyString, throws
      // ClassCastException here.
      when(value.type) {
          PropertyType.Invalid -> composite.encodeSerializableElement(descriptor, 2,
              String.serializer(),(value.value as ViewModelPropertyString).value)
          PropertyType.ObjectColor -> composite.encodeSerializableElement(descriptor, 2,
              ObjectColor.serializer(),(value.value as ViewModelPropertyObjectColor).value)
          PropertyType.String -> composite.encodeSerializableElement(descriptor, 2,
              String.serializer(),(value.value as ViewModelPropertyString).value)
          PropertyType.MText -> composite.encodeSerializableElement(descriptor, 2,
              String.serializer(),(value.value as ViewModelPropertyString).value)
      }
      composite.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Property {
      // Reading needs the raw JSON tree, so any non-JSON decoder fails this require with
      // IllegalArgumentException, even though serialize accepts any Encoder.
      require(decoder is JsonDecoder)
      val jsonObj = decoder.decodeJsonElement()
      require(jsonObj is JsonObject)
      // getValue throws NoSuchElementException when a key is absent, so name, type and value must
      // all be present.
      val typeJsonElement = jsonObj.getValue("type")
      val type = decoder.json.decodeFromJsonElement(PropertyTypeSerializer.INSTANCE, typeJsonElement)
      val nameJsonElement = jsonObj.getValue("name")
      val name = decoder.json.decodeFromJsonElement(Name.serializer(), nameJsonElement)
      // The shape of "value" depends on the decoded "type"
      val value = when(type) {
          PropertyType.Invalid -> {
               val jsonElement = jsonObj.getValue("value")
               val value = decoder.json.decodeFromJsonElement(String.serializer(), jsonElement)
               ViewModelPropertyString(value)
          }
          PropertyType.ObjectColor -> {
               val jsonElement = jsonObj.getValue("value")
               val value = decoder.json.decodeFromJsonElement(ObjectColor.serializer(), jsonElement)
               ViewModelPropertyObjectColor(value)
          }
          PropertyType.String -> {
               val jsonElement = jsonObj.getValue("value")
               val value = decoder.json.decodeFromJsonElement(String.serializer(), jsonElement)
               ViewModelPropertyString(value)
          }
          PropertyType.MText -> {
               val jsonElement = jsonObj.getValue("value")
               val value = decoder.json.decodeFromJsonElement(String.serializer(), jsonElement)
               ViewModelPropertyString(value)
          }
      }
      return Property(name, type, value)
    }
  }
}
