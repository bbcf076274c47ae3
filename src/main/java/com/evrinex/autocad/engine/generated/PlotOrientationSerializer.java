/*
 * Lets kotlinx.serialization carry PlotOrientation as a primitive int. serialize writes the
 * constant's code, and deserialize turns an int read from the decoder back into a constant through
 * Companion.from, so Landscape round-trips as 1.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Serializes PlotOrientation as its integer value.
@Keep
public final class PlotOrientationSerializer implements KSerializer<PlotOrientation> {

    public static final PlotOrientationSerializer INSTANCE = new PlotOrientationSerializer();


    private static final SerialDescriptor descriptor;

    static {
        // The INT kind describes the value as a bare integer rather than a structure, and the name
        // given here is the descriptor's serial name.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PlotOrientation", PrimitiveKind.INT.INSTANCE);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PlotOrientation deserialize(Decoder decoder) {
        return PlotOrientation.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, PlotOrientation plotOrientation) {
        encoder.encodeInt(plotOrientation.getValue());
    }
}
