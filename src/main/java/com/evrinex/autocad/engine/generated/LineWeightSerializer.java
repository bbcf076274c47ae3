/*
 * Converts LineWeight values to and from one bare integer for kotlinx.serialization. serialize
 * writes the number from getValue(), and deserialize reads an int and passes it to
 * LineWeight.Companion.from to get the matching value back. INSTANCE is shared and uses one static
 * descriptor.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class LineWeightSerializer implements KSerializer<Object> {
    public static final LineWeightSerializer INSTANCE = new LineWeightSerializer();
    /**
     * The descriptor is named "LineWeight" and has primitive kind INT, so a format writes the
     * value as a plain number, not as an object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LineWeight", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public LineWeight deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return LineWeight.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Bridges the untyped KSerializer signature to the typed overload below. An argument that
        // is not a LineWeight fails here with ClassCastException.
        serialize(encoder, (LineWeight) o);
    }

    public void serialize(Encoder encoder, LineWeight value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
