/*
 * Encodes GeomFixScanState as its int code and decodes by passing the int it reads to
 * Companion.from, so serialized data carries the numbers 0 to 4 rather than names.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class GeomFixScanStateSerializer implements KSerializer<GeomFixScanState> {
    public static final GeomFixScanStateSerializer INSTANCE = new GeomFixScanStateSerializer();
    /**
     * This descriptor is a named primitive INT, so formats see a plain integer field.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("GeomFixScanState", PrimitiveKind.INT.INSTANCE);


    @Override
    public GeomFixScanState deserialize(Decoder decoder) {
        // An unknown code surfaces as NoSuchElementException from Companion.from, not as a
        // serialization-specific exception.
        return GeomFixScanState.Companion.from(decoder.decodeInt());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, GeomFixScanState geomFixScanState) {
        encoder.encodeInt(geomFixScanState.getValue());
    }
}
