package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import app.checks.k_2;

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
        k_2.f(decoder, "decoder");
        // Unknown codes are not mapped to None; they throw from from().
        return MeasurementKind.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MeasurementKind value) {
        k_2.f(encoder, "encoder");
        k_2.f(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
