/*
 * Encodes DimAssistInteractive as its integer code through kotlinx.serialization, so Hide becomes
 * 2, and decodes by reading an int and passing it to DimAssistInteractive.Companion.from.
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
public final class DimAssistInteractiveSerializer implements KSerializer<DimAssistInteractive> {
    public static final DimAssistInteractiveSerializer INSTANCE = new DimAssistInteractiveSerializer();
    /**
     * The INT primitive kind tells formats to expect a single number, which matches the encodeInt
     * and decodeInt calls below.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DimAssistInteractive", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public DimAssistInteractive deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code with no constant, for instance 5, makes from throw NoSuchElementException, so
        // decoding fails.
        return DimAssistInteractive.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, DimAssistInteractive value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
