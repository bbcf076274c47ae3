/*
 * Encodes LispFinishedStatus as its bare integer code and decodes it through
 * LispFinishedStatus.Companion.from. So Cancelled is written as 2, and reading 2 gives Cancelled.
 * The private constructor keeps INSTANCE as the single serializer object.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class LispFinishedStatusSerializer implements KSerializer {
    public static final LispFinishedStatusSerializer INSTANCE = new LispFinishedStatusSerializer();
    /**
     * Primitive INT descriptor named "LispFinishedStatus", so the status appears in the output as
     * a plain number, not an object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LispFinishedStatus", PrimitiveKind.INT.INSTANCE);

    private LispFinishedStatusSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public LispFinishedStatus deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code outside 0 to 2 makes from throw NoSuchElementException, which propagates out of
        // deserialize.
        return LispFinishedStatus.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Casts to LispFinishedStatus and forwards to the typed overload below.
        serialize(encoder, (LispFinishedStatus) o);
    }

    public void serialize(Encoder encoder, LispFinishedStatus value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
