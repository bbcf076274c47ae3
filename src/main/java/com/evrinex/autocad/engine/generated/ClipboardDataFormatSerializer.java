/*
 * Writes a ClipboardDataFormat as its bare integer code and reads it back, under a primitive INT
 * descriptor named "ClipboardDataFormat". Reading goes through ClipboardDataFormat.Companion.from,
 * so an unknown code fails with NoSuchElementException instead of yielding a value.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializer. */
@Keep
public final class ClipboardDataFormatSerializer implements KSerializer<Object> {


    public static final ClipboardDataFormatSerializer INSTANCE = new ClipboardDataFormatSerializer();

    /**
     * Built once and shared; the INT kind tells formats such as JSON to expect a plain number.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ClipboardDataFormat", PrimitiveKind.INT.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public ClipboardDataFormat deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Decoding 0 yields PlainText; any other code throws.
        return ClipboardDataFormat.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge needed because the class implements KSerializer<Object>. A value that is not a
        // ClipboardDataFormat fails the cast with ClassCastException.
        serialize(encoder, (ClipboardDataFormat) value);
    }

    public void serialize(Encoder encoder, ClipboardDataFormat value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // PlainText is written as 0.
        encoder.encodeInt(value.getValue());
    }

}
