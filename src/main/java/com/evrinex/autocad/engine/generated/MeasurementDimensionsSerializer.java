/*
 * Serializes MeasurementDimensions as a plain integer. The descriptor declares an INT primitive
 * named "MeasurementDimensions", encoding writes the constant's code, and decoding reads an int
 * and resolves it through MeasurementDimensions.Companion.from.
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
public final class MeasurementDimensionsSerializer implements KSerializer<MeasurementDimensions> {
    public static final MeasurementDimensionsSerializer INSTANCE = new MeasurementDimensionsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MeasurementDimensions", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MeasurementDimensions deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int that matches no constant makes from throw NoSuchElementException, which
        // propagates out of deserialize: 5 yields Area, while 20 fails.
        return MeasurementDimensions.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MeasurementDimensions value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The code, not the name, is written, so DeltaZ is encoded as 11 and Count as 13.
        encoder.encodeInt(value.getValue());
    }
}
