/*
 * Writes a GestureIds as its int code and reads one back through Companion.from, so the encoded
 * form stays numeric.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class GestureIdsSerializer implements KSerializer<GestureIds> {
    public static final GestureIdsSerializer INSTANCE = new GestureIdsSerializer();
    /**
     * Declares the value as a primitive INT named "GestureIds" for formats that inspect
     * descriptors.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("GestureIds", PrimitiveKind.INT.INSTANCE);


    @Override
    public GestureIds deserialize(Decoder decoder) {
        // A code with no matching gesture, such as 10, throws NoSuchElementException from
        // Companion.from.
        return GestureIds.Companion.from(decoder.decodeInt());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, GestureIds gestureIds) {
        encoder.encodeInt(gestureIds.getValue());
    }
}
