/*
 * Writes an ErrorMessageType as its bare int code and reads it back through
 * ErrorMessageType.Companion.from. Terminated encodes as 3; decoding 3 returns Terminated, while
 * decoding 5 throws NoSuchElementException. The untyped serialize casts and forwards to the typed
 * overload.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Serializer for the {@link ErrorMessageType} enum, encoded as its integer value.
 */
@Keep
public final class ErrorMessageTypeSerializer implements KSerializer<Object> {
    public static final ErrorMessageTypeSerializer INSTANCE = new ErrorMessageTypeSerializer();
    /**
     * A primitive INT descriptor named ErrorMessageType, so the enum appears as a number, not as a
     * name string.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ErrorMessageType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not an ErrorMessageType fails the cast with ClassCastException.
        this.serialize(encoder, (ErrorMessageType) value);
    }

    @Override
    public ErrorMessageType deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int that matches no constant surfaces as the NoSuchElementException thrown by from.
        return ErrorMessageType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, ErrorMessageType value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
