/*
 * Writes a ConnectedPaperSourceType as its int code and reads it back through Companion.from,
 * under a primitive INT descriptor named "ConnectedPaperSourceType". The untyped serialize casts
 * and delegates to the typed overload, and deserialize decodes one int and then looks up its
 * constant.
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
public final class ConnectedPaperSourceTypeSerializer implements KSerializer<Object> {
    public static final ConnectedPaperSourceTypeSerializer INSTANCE = new ConnectedPaperSourceTypeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ConnectedPaperSourceType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // A value that is not a ConnectedPaperSourceType fails here with ClassCastException.
        serialize(encoder, (ConnectedPaperSourceType) o);
    }

    @Override
    public ConnectedPaperSourceType deserialize(Decoder decoder) {
        // A decoded 2 returns Pdf; a code with no constant lets the NoSuchElementException from
        // from propagate to the caller.
        return ConnectedPaperSourceType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, ConnectedPaperSourceType connectedPaperSourceType) {
        // A null argument fails here with NullPointerException, because getValue is called on it.
        encoder.encodeInt(connectedPaperSourceType.getValue());
    }
}
