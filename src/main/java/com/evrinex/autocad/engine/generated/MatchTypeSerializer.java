/*
 * Serializes MatchType as a plain integer for kotlinx.serialization. The descriptor declares an
 * INT primitive named "MatchType", encoding writes the constant's code, and decoding reads an int
 * and maps it back through MatchType.Companion.from.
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
public final class MatchTypeSerializer implements KSerializer<MatchType> {
    public static final MatchTypeSerializer INSTANCE = new MatchTypeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MatchType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MatchType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded int with no matching constant lets the NoSuchElementException from from
        // escape: 3 yields PrefixMatch, while 7 fails.
        return MatchType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MatchType value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes the numeric code, not the name, so AutoCorrectMatch goes out as 4.
        encoder.encodeInt(value.getValue());
    }
}
