/*
 * Converts dynamic-input "set content" events to and from JSON, where the shape of the contents
 * depends on the window type. Serializing writes the window id, then the type's integer value,
 * then the contents as element 2, picking a plain string or a Keywords payload by type.
 * Deserializing needs a JSON decoder: it reads the whole object, decodes "type" first, and uses it
 * to choose how "contents" becomes one of two wrapper classes. Both directions choose on type
 * alone, so the contents wrapper must match the type.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

@Keep
@Serializable(with = OnSetContentEventArgs.Companion::class)
data class OnSetContentEventArgs(
    val windowsId: Int,
    val type: WindowType,
    val contents: DynamicInputOnSetContentEventArgsContents
) {

    /**
     * The companion object is the serializer, so the annotation above resolves to the hand-written
     * logic in this object.
     */
    companion object : KSerializer<OnSetContentEventArgs> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OnSetContentEventArgs") {
            // serialize writes elements by index 0, 1 and 2, so the elements added by this helper
            // must cover those indices in that order.
            dynamicInputContentsDescriptor()
        }

        override fun serialize(encoder: Encoder, value: OnSetContentEventArgs) =
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.windowsId)
                // The type is written as its raw integer value, while deserialize reads it back
                // through WindowTypeSerializer rather than as a plain Int.
                encodeIntElement(descriptor, 1, value.type.value)
                // The contents are cast to the wrapper the type implies; pairing LineEditWindow
                // with a DynamicInputOnSetContentEventArgsKeywords makes the cast throw
                // ClassCastException partway through encoding.
                when (value.type) {
                    // Eleven branches, Invalid included, encode the same way: the String wrapper's
                    // value as element 2.
                    WindowType.Invalid ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.DimensionPromptWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.LineEditWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.AngleEditWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.PointerInputPromptWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.PointerInputEditXWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.PointerInputEditYWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.PointerInputEditZWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.TextEditWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    WindowType.IntNumberEditWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    // Numeric edit windows still carry their contents as text, not as Int or
                    // Double.
                    WindowType.RealNumberEditWindow ->
                        encodeSerializableElement(
                            descriptor, 2, String.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsString).value
                        )
                    // KeywordsList is the only type whose element 2 is a structured value, written
                    // with the Keywords serializer.
                    WindowType.KeywordsList ->
                        encodeSerializableElement(
                            descriptor, 2, Keywords.serializer(),
                            (value.contents as DynamicInputOnSetContentEventArgsKeywords).value
                        )

                    else -> {}
                }
            }

        /**
         * Fields are read by the key names "type", "windowsId" and "contents", not through the
         * descriptor, so these keys must match the JSON exactly.
         */
        override fun deserialize(decoder: Decoder): OnSetContentEventArgs {
            // Non-JSON formats fail here with IllegalArgumentException, because this method needs
            // the JSON tree to look at the type before the contents.
            require(decoder is JsonDecoder)
            // The whole object is read at once, so "type" can be decoded before "contents" even if
            // it comes later in the text.
            val dic = decoder.decodeJsonElement()
            // A JSON array or primitive here is rejected with IllegalArgumentException.
            require(dic is JsonObject)
            // Using the decoder's own Json instance carries its configuration into the nested
            // decodes below.
            val value = decoder.json
            // getValue throws NoSuchElementException when a key is absent, so a missing "type",
            // "windowsId" or "contents" aborts decoding instead of giving a default.
            val type = value.decodeFromJsonElement(
                WindowTypeSerializer.INSTANCE,
                dic.getValue("type")
            )
            val windowsId = value.decodeFromJsonElement(
                Int.serializer(),
                dic.getValue("windowsId")
            )
            // This when has no else, so it covers every WindowType; a new type fails to compile
            // here until it has a branch, while serialize's else would write no contents for it.
            val contents = when (type) {
                WindowType.Invalid ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.DimensionPromptWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                // For example, {"windowsId": 7, "type": LineEditWindow's value, "contents":
                // "12.5"} yields OnSetContentEventArgs(7, LineEditWindow,
                // DynamicInputOnSetContentEventArgsString("12.5")).
                WindowType.LineEditWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.AngleEditWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.PointerInputPromptWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.PointerInputEditXWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.PointerInputEditYWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.PointerInputEditZWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.TextEditWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.IntNumberEditWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                WindowType.RealNumberEditWindow ->
                    DynamicInputOnSetContentEventArgsString(
                        value.decodeFromJsonElement(
                            String.serializer(),
                            dic.getValue("contents")
                        )
                    )
                // Here "contents" must be a JSON value that Keywords.serializer() accepts; a bare
                // string fails.
                WindowType.KeywordsList ->
                    DynamicInputOnSetContentEventArgsKeywords(
                        value.decodeFromJsonElement(
                            Keywords.serializer(),
                            dic.getValue("contents")
                        )
                    )
            }
            // The decoded type is paired with its matching wrapper, so serializing the result
            // takes the same branch and its cast succeeds.
            return OnSetContentEventArgs(windowsId, type, contents)
        }
    }
}
