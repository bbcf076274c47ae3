/*
 * Serializes MissingFontType as a plain integer. The descriptor is an INT primitive named
 * "MissingFontType", encoding writes the constant's code, and decoding reads an int and resolves
 * it with MissingFontType.Companion.from.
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
public final class MissingFontTypeSerializer implements KSerializer<MissingFontType> {
    public static final MissingFontTypeSerializer INSTANCE = new MissingFontTypeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MissingFontType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MissingFontType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Only -1, 0 and 1 decode; any other int makes from throw NoSuchElementException, which
        // leaves this method unhandled.
        return MissingFontType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MissingFontType value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes the signed code, so kTrueType is encoded as the negative integer -1.
        encoder.encodeInt(value.getValue());
    }
}
