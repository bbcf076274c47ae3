/*
 * Serializes StartListOperation as its int code for kotlinx.serialization and decodes the int back
 * through StartListOperation.Companion.from, so Create round-trips as 3.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;


@Keep
public final class StartListOperationSerializer implements KSerializer<StartListOperation> {
    public static final StartListOperationSerializer INSTANCE = new StartListOperationSerializer();

    /**
     * Declared as a primitive INT, so the operation is written as a bare number rather than as its
     * name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StartListOperation", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public StartListOperation deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code outside 1 to 3, such as 0, makes from throw NoSuchElementException, and the
        // decode fails.
        return StartListOperation.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, StartListOperation value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
