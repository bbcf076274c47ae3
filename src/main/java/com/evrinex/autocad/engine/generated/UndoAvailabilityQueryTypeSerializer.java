/*
 * Maps UndoAvailabilityQueryType to and from a single int for kotlinx.serialization. Writing uses
 * the enum's getValue and reading uses its Companion.from lookup, so the wire form is the number,
 * not the constant name.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Encodes the enum as its integer value.
@Keep
public final class UndoAvailabilityQueryTypeSerializer implements KSerializer<UndoAvailabilityQueryType> {
    public static final UndoAvailabilityQueryTypeSerializer INSTANCE = new UndoAvailabilityQueryTypeSerializer();
    /**
     * The primitive INT kind tells formats to expect a bare number rather than a structure or a
     * string.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UndoAvailabilityQueryType", PrimitiveKind.INT.INSTANCE);

    /**
     * The private constructor leaves INSTANCE as the one shared serializer.
     */
    private UndoAvailabilityQueryTypeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, UndoAvailabilityQueryType value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public UndoAvailabilityQueryType deserialize(Decoder decoder) {
        return UndoAvailabilityQueryType.Companion.from(decoder.decodeInt());
    }
}
