/*
 * Lets kotlinx.serialization read and write CountingRecordEvaluationState as a bare integer rather
 * than the constant's name, so Evaluated is written as 1 and Unevaluated as 0.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

/**
 * @suppress
 */
@Keep
public final class CountingRecordEvaluationStateSerializer implements KSerializer<CountingRecordEvaluationState> {


    /**
     * The descriptor declares a primitive INT kind, which must agree with the encodeInt and
     * decodeInt calls below.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CountingRecordEvaluationState", PrimitiveKind.INT.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public CountingRecordEvaluationState deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder,"decoder");
        // Decoding goes through Companion.from, so an unknown integer fails with
        // NoSuchElementException rather than producing a state.
        return CountingRecordEvaluationState.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(final Encoder encoder, final CountingRecordEvaluationState value) {
        Intrinsics.checkNotNullParameter(encoder,"encoder");
        Intrinsics.checkNotNullParameter(value,"value");
        encoder.encodeInt(value.getValue());
    }

    /**
     * One shared instance is enough because the serializer holds no per-call state.
     */
    public static final CountingRecordEvaluationStateSerializer INSTANCE = new CountingRecordEvaluationStateSerializer();
}
