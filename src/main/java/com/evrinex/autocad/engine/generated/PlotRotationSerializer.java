/*
 * Makes PlotRotation serializable as a primitive int through kotlinx.serialization. The static
 * descriptor and INSTANCE are created once and shared, and each call converts between a constant
 * and its code without other state.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Serializes PlotRotation as its integer value.
@Keep
public final class PlotRotationSerializer implements KSerializer<PlotRotation> {

    public static final PlotRotationSerializer INSTANCE = new PlotRotationSerializer();


    private static final SerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PlotRotation", PrimitiveKind.INT.INSTANCE);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PlotRotation deserialize(Decoder decoder) {
        return PlotRotation.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, PlotRotation plotRotation) {
        // Writes the index, not the angle: k270degrees is encoded as 3, and deserializing 3
        // returns k270degrees again.
        encoder.encodeInt(plotRotation.getValue());
    }
}
