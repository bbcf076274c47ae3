/*
 * Adapts PlotStatus to kotlinx.serialization as a primitive int. PlotToPDF.onPlotFinished uses
 * INSTANCE to encode the status it sends, and deserialize maps an incoming int back with
 * Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Serializes PlotStatus as its integer value.
@Keep
public final class PlotStatusSerializer implements KSerializer<PlotStatus> {

    public static final PlotStatusSerializer INSTANCE = new PlotStatusSerializer();

    /**
     * The private constructor leaves INSTANCE as the only instance, which can be shared because
     * the serializer holds no mutable state.
     */
    private PlotStatusSerializer() {
    }

    private static final SerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PlotStatus", PrimitiveKind.INT.INSTANCE);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PlotStatus deserialize(Decoder decoder) {
        // An unknown int, such as 2, throws NoSuchElementException from from.
        return PlotStatus.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, PlotStatus plotStatus) {
        encoder.encodeInt(plotStatus.getValue());
    }
}
