/*
 * Serializes MeasurementKind as a plain integer. The descriptor is an INT primitive named
 * "MeasurementKind", serialize writes the constant's code, and deserialize reads an int and looks
 * it up with MeasurementKind.Companion.from.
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
public final class MeasurementKindSerializer implements KSerializer<MeasurementKind> {
    public static final MeasurementKindSerializer INSTANCE = new MeasurementKindSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MeasurementKind", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MeasurementKind deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A value without a constant, such as 9, lets the NoSuchElementException from from escape
        // the decoder; 5 yields Volume.
        return MeasurementKind.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MeasurementKind value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the integer code is written, so Radius goes out as 3 rather than as its name.
        encoder.encodeInt(value.getValue());
    }
}
