/*
 * Serializes GeomFixIssueState through kotlinx.serialization as a bare int. Encoding writes
 * getValue, and decoding maps the int back through Companion.from, so the wire format is the
 * numeric code, not the constant name.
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
public final class GeomFixIssueStateSerializer implements KSerializer<GeomFixIssueState> {
    public static final GeomFixIssueStateSerializer INSTANCE = new GeomFixIssueStateSerializer();
    /**
     * This primitive INT descriptor tells formats to expect a single integer named
     * "GeomFixIssueState".
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("GeomFixIssueState", PrimitiveKind.INT.INSTANCE);


    @Override
    public GeomFixIssueState deserialize(Decoder decoder) {
        // An int with no matching state makes from throw NoSuchElementException, which propagates
        // out of deserialize.
        return GeomFixIssueState.Companion.from(decoder.decodeInt());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, GeomFixIssueState geomFixIssueState) {
        encoder.encodeInt(geomFixIssueState.getValue());
    }
}
