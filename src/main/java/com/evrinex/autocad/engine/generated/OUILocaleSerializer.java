/*
 * Encodes OUILocale as a single int code and decodes an int back through OUILocale.Companion.from;
 * en_US, for example, is written as 2 and 2 reads back as en_US.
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
public final class OUILocaleSerializer implements KSerializer<Object> {
    public static final OUILocaleSerializer INSTANCE = new OUILocaleSerializer();
    /**
     * The descriptor declares a primitive INT, so the locale appears in the output as a number,
     * not as its name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OUILocale", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The generic entry casts to OUILocale, so any other type fails with ClassCastException.
        serialize(encoder, (OUILocale) o);
    }

    @Override
    public OUILocale deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int outside 0 to 14 makes from throw NoSuchElementException during decoding.
        return OUILocale.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, OUILocale value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the int code is written, so renaming a constant leaves existing encoded data
        // readable.
        encoder.encodeInt(value.getValue());
    }
}
