/*
 * Plugs PlotFileType into kotlinx.serialization as a plain int. serialize writes getValue, and
 * deserialize reads an int and resolves it with Companion.from, so DwgZip travels as 1 and 1 comes
 * back as DwgZip.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Serializes PlotFileType as its integer value.
@Keep
public final class PlotFileTypeSerializer implements KSerializer<PlotFileType> {

    public static final PlotFileTypeSerializer INSTANCE = new PlotFileTypeSerializer();


    private static final SerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PlotFileType", PrimitiveKind.INT.INSTANCE);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PlotFileType deserialize(Decoder decoder) {
        // For any int other than 0 or 1, from throws NoSuchElementException, and any exception
        // from decodeInt itself propagates unchanged.
        return PlotFileType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, PlotFileType plotFileType) {
        encoder.encodeInt(plotFileType.getValue());
    }
}
