/*
 * Converts user input events to and from JSON of the form {"type": <int>, "data": <object>}, where
 * the shape of "data" depends on the event type. Event pairs an EventType with an InputEventData
 * wrapper, and its companion object is the serializer for it. Serialization writes the type first
 * and then unwraps the payload with the serializer chosen for that type. Deserialization reads the
 * whole JSON object, decodes "type" first, and uses it to pick the payload serializer and the
 * wrapper class. Any EventType added later needs a branch in both places, and the two branches
 * must use matching serializers and wrappers.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** A message for user input event. */
@Serializable(with = Event.Companion::class)
@Keep
data class Event(val type: EventType, val data: InputEventData) {

  companion object : KSerializer<Event> {

    /**
     * Index 0 is "type" and index 1 is "data". The element indices used in serialize must match
     * these positions.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Event") {
          element<Int>("type")
          // Declared as JsonElement because no single payload class fits. The concrete serializer
          // is chosen per event at run time.
          element<JsonElement>("data")
        }

    /**
     * The type and the data wrapper must agree. For example, KeyDown paired with anything other
     * than InputEventKeyEventData fails the cast with a ClassCastException instead of writing a
     * payload.
     */
    override fun serialize(encoder: Encoder, value: Event) {
      encoder.encodeStructure(descriptor) {
        // Writes the numeric value of the type and not its name. deserialize reads it back through
        // EventTypeSerializer.INSTANCE, so both must use the same number for each type.
        encodeIntElement(descriptor, 0, value.type.value)
        // The wrapper is unwrapped through .value, so the JSON holds the bare payload object and
        // not the wrapper class.
        when (value.type) {
          // Invalid carries mouse data, like the plain mouse button events, so an Invalid event
          // still needs an InputEventMouseEventData payload.
          EventType.Invalid ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseMove ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseLeftUp ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseLeftDown ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseLeftDoubleClick ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseRightUp ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseRightDown ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseRightDoubleClick ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseWheelUp ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseWheelDown ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          EventType.MouseWheelDoubleClick ->
              encodeSerializableElement(
                  descriptor, 1, MouseEventData.serializer(), (value.data as InputEventMouseEventData).value)
          // MouseWheel is the only mouse type with its own payload class. MouseWheelUp and
          // MouseWheelDown, above, use the plain mouse payload.
          EventType.MouseWheel ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  MouseWheelEventData.serializer(),
                  (value.data as InputEventMouseWheelEventData).value)
          EventType.KeyDown ->
              encodeSerializableElement(
                  descriptor, 1, KeyEventData.serializer(), (value.data as InputEventKeyEventData).value)
          EventType.KeyUp ->
              encodeSerializableElement(
                  descriptor, 1, KeyEventData.serializer(), (value.data as InputEventKeyEventData).value)
          // KeyPress has a payload class separate from KeyDown and KeyUp, so the wrappers for
          // these cases are not interchangeable.
          EventType.KeyPress ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  KeyPressEventData.serializer(),
                  (value.data as InputEventKeyPressEventData).value)
          EventType.StringComposed ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  StringComposedEventData.serializer(),
                  (value.data as InputEventStringComposedEventData).value)
          // The three pointer types share PointerEventData, and the two wheel variants below share
          // PointerWheelEventData.
          EventType.PointerDown ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  PointerEventData.serializer(),
                  (value.data as InputEventPointerEventData).value)
          EventType.PointerUp ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  PointerEventData.serializer(),
                  (value.data as InputEventPointerEventData).value)
          EventType.PointerUpdate ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  PointerEventData.serializer(),
                  (value.data as InputEventPointerEventData).value)
          EventType.PointerWheel ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  PointerWheelEventData.serializer(),
                  (value.data as InputEventPointerWheelEventData).value)
          EventType.PointerHorizontalWheel ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  PointerWheelEventData.serializer(),
                  (value.data as InputEventPointerWheelEventData).value)
          EventType.Gesture ->
              encodeSerializableElement(
                  descriptor,
                  1,
                  GestureEventData.serializer(),
                  (value.data as InputEventGestureEventData).value)
        }
      }
    }

    /**
     * Works only with JSON. Unlike serialize, which accepts any Encoder, this method needs the
     * whole object in memory so it can read "type" before "data", whatever their order in the
     * input.
     */
    override fun deserialize(decoder: Decoder): Event {
      // Any non-JSON decoder fails here with IllegalArgumentException.
      require(decoder is JsonDecoder)
      // Reads the entire value into a tree in one step. After this, the decoder itself is not read
      // again; only its json instance is used.
      val jsonElement = decoder.decodeJsonElement()
      // A JSON array or primitive at this position is rejected with IllegalArgumentException.
      require(jsonElement is JsonObject)

      // getValue throws NoSuchElementException when "type" is absent. A present but unknown value
      // fails inside EventTypeSerializer.
      val type =
          decoder.json.decodeFromJsonElement(
              EventTypeSerializer.INSTANCE, jsonElement.getValue("type"))

      // The when has no else branch. Used as an expression, it must cover every EventType, so a
      // new type does not compile until a branch is added here.
      val data =
          when (type) {
            // Mirrors the encoding above: an Invalid type decodes its "data" as a mouse payload,
            // so a well-formed mouse object must still be present.
            EventType.Invalid -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseMove -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseLeftUp -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseLeftDown -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseLeftDoubleClick -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseRightUp -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseRightDown -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseRightDoubleClick -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseWheelUp -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseWheelDown -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            EventType.MouseWheelDoubleClick -> InputEventMouseEventData(
                decoder.json.decodeFromJsonElement(
                    MouseEventData.serializer(), jsonElement.getValue("data")))
            // Each branch wraps the decoded payload in the same wrapper class that serialize casts
            // to, so an Event that is serialized and then deserialized gets the same kind of
            // wrapper back.
            EventType.MouseWheel -> InputEventMouseWheelEventData(
                decoder.json.decodeFromJsonElement(
                    MouseWheelEventData.serializer(), jsonElement.getValue("data")))
            EventType.KeyDown -> InputEventKeyEventData(
                decoder.json.decodeFromJsonElement(
                    KeyEventData.serializer(), jsonElement.getValue("data")))
            EventType.KeyUp -> InputEventKeyEventData(
                decoder.json.decodeFromJsonElement(
                    KeyEventData.serializer(), jsonElement.getValue("data")))
            EventType.KeyPress -> InputEventKeyPressEventData(
                decoder.json.decodeFromJsonElement(
                    KeyPressEventData.serializer(), jsonElement.getValue("data")))
            EventType.StringComposed -> InputEventStringComposedEventData(
                decoder.json.decodeFromJsonElement(
                    StringComposedEventData.serializer(), jsonElement.getValue("data")))
            EventType.PointerDown -> InputEventPointerEventData(
                decoder.json.decodeFromJsonElement(
                    PointerEventData.serializer(), jsonElement.getValue("data")))
            EventType.PointerUp -> InputEventPointerEventData(
                decoder.json.decodeFromJsonElement(
                    PointerEventData.serializer(), jsonElement.getValue("data")))
            EventType.PointerUpdate -> InputEventPointerEventData(
                decoder.json.decodeFromJsonElement(
                    PointerEventData.serializer(), jsonElement.getValue("data")))
            EventType.PointerWheel -> InputEventPointerWheelEventData(
                decoder.json.decodeFromJsonElement(
                    PointerWheelEventData.serializer(), jsonElement.getValue("data")))
            // A missing "data" key throws NoSuchElementException from getValue in every branch.
            // Even types whose payload might look empty need the key present.
            EventType.PointerHorizontalWheel -> InputEventPointerWheelEventData(
                decoder.json.decodeFromJsonElement(
                    PointerWheelEventData.serializer(), jsonElement.getValue("data")))
            EventType.Gesture -> InputEventGestureEventData(
                decoder.json.decodeFromJsonElement(
                    GestureEventData.serializer(), jsonElement.getValue("data")))
          }

      // The result always holds the type exactly as decoded, paired with the wrapper chosen for
      // that type.
      return Event(type, data)
    }
  }
}
