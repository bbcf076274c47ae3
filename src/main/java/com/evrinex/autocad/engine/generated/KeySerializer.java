/*
 * Serializes Key for kotlinx.serialization as its integer code, under a primitive INT descriptor
 * named "Key". The private constructor leaves INSTANCE as the only instance. serialize writes
 * getValue, and deserialize maps a decoded int back through Key.Companion.from.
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
public final class KeySerializer implements KSerializer {
    public static final KeySerializer INSTANCE = new KeySerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Key", PrimitiveKind.INT.INSTANCE);

    private KeySerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Forwards the untyped interface call to the typed overload
    @Override
    public void serialize(Encoder encoder, Object value) {
        // A non-Key argument fails here with ClassCastException.
        serialize(encoder, (Key) value);
    }

    public void serialize(Encoder encoder, Key value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public Key deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded 2, or any code other than 0 or 1, ends in NoSuchElementException.
        return Key.Companion.from(decoder.decodeInt());
    }
}
