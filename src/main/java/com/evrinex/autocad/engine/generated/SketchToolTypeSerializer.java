/*
 * Encodes SketchToolType for kotlinx.serialization as its int code and reads it back with
 * SketchToolType.Companion.from, so Pen travels as 0 and Highlighter as 1.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class SketchToolTypeSerializer implements KSerializer<SketchToolType> {
    public static final SketchToolTypeSerializer INSTANCE = new SketchToolTypeSerializer();

    /**
     * Declared as a primitive INT, so formats such as JSON write a bare number for the enum.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SketchToolType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public SketchToolType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code other than 0 or 1 makes from throw NoSuchElementException, which ends the decode.
        return SketchToolType.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, SketchToolType value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
