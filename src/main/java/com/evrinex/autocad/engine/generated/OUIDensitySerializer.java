/*
 * Serializes OUIDensity as a bare int. serialize writes the constant's code, and deserialize reads
 * an int and maps it back through OUIDensity.Companion.from, so medium is written as 1 and read
 * back as medium.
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
public final class OUIDensitySerializer implements KSerializer<Object> {
    public static final OUIDensitySerializer INSTANCE = new OUIDensitySerializer();
    /**
     * The primitive INT descriptor makes formats treat the value as a plain number rather than a
     * structured object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OUIDensity", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // This is the generic KSerializer<Object> entry point; a value that is not an OUIDensity
        // fails here with ClassCastException.
        serialize(encoder, (OUIDensity) o);
    }

    @Override
    public OUIDensity deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Codes outside 0 to 2 make from throw NoSuchElementException, which propagates out of
        // decoding.
        return OUIDensity.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, OUIDensity value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
