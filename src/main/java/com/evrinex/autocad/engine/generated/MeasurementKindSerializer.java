package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import qe.o_2;

import app.checks.k_2;

import wp.e_2;

@Keep
public final class MeasurementKindSerializer implements KSerializer<MeasurementKind> {
    public static final MeasurementKindSerializer INSTANCE = new MeasurementKindSerializer();
    private static final SerialDescriptor descriptor = o_2.c("MeasurementKind", e_2.h);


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
