/*
 * Serializes DetectState as its integer code with kotlinx.serialization, so ScanningDrawing is
 * written as 6, and reads an int back through DetectState.Companion.from.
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
public final class DetectStateSerializer implements KSerializer<DetectState> {
    public static final DetectStateSerializer INSTANCE = new DetectStateSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DetectState", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public DetectState deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An input int with no matching constant, such as 12, makes from throw
        // NoSuchElementException, so decoding fails rather than yielding a default state.
        return DetectState.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, DetectState value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The number written is the code given to the enum constructor, not the ordinal, so
        // reordering the constants leaves encoded data readable as long as the codes stay the
        // same.
        encoder.encodeInt(value.getValue());
    }
}
