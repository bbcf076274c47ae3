/*
 * Serializes ConnectedTraceLoadPhase as its int code under a primitive INT descriptor named
 * "ConnectedTraceLoadPhase". A single INSTANCE is shared, because the constructor is private. The
 * untyped serialize casts and calls the typed overload, and deserialize reads one int and resolves
 * it through Companion.from.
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
public final class ConnectedTraceLoadPhaseSerializer implements KSerializer {
    public static final ConnectedTraceLoadPhaseSerializer INSTANCE = new ConnectedTraceLoadPhaseSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ConnectedTraceLoadPhase", PrimitiveKind.INT.INSTANCE);

    private ConnectedTraceLoadPhaseSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // A wrong argument type fails here with ClassCastException.
        serialize(encoder, (ConnectedTraceLoadPhase) o);
    }

    @Override
    public ConnectedTraceLoadPhase deserialize(Decoder decoder) {
        // A decoded 2 yields Processing; an unknown code lets NoSuchElementException escape from
        // deserialize.
        return ConnectedTraceLoadPhase.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, ConnectedTraceLoadPhase connectedTraceLoadPhase) {
        // The int written is exactly getValue, so decoding it with from returns the same constant.
        encoder.encodeInt(connectedTraceLoadPhase.getValue());
    }
}
