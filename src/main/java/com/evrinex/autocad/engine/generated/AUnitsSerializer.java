/*
 * Serializes AUnits as a bare int through kotlinx.serialization: serialize writes the constant's
 * code, and deserialize reads an int and resolves it with AUnits.Companion.from, so both
 * directions agree for every constant.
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
public final class AUnitsSerializer implements KSerializer<Object> {
    public static final AUnitsSerializer INSTANCE = new AUnitsSerializer();
    private static final SerialDescriptor descriptor;

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Untyped entry point from the KSerializer interface; it casts to AUnits, so any other object
     * throws ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (AUnits) o);
    }

    public AUnits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return AUnits.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, AUnits value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }


    static {
        // Declaring a primitive INT kind makes formats expect one number here rather than a
        // structure with fields.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AUnits", PrimitiveKind.INT.INSTANCE);
    }
}
