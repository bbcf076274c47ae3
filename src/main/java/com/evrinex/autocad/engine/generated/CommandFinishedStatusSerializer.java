/*
 * Serializes a CommandFinishedStatus for kotlinx.serialization as a plain int. serialize writes
 * getValue, so Cancelled goes out as 2, and deserialize reads an int and maps it back with
 * Companion.from. The stateless INSTANCE is shared, and the descriptor declares a primitive INT.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class CommandFinishedStatusSerializer implements KSerializer<CommandFinishedStatus> {
    public static final CommandFinishedStatusSerializer INSTANCE = new CommandFinishedStatusSerializer();

    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "CommandFinishedStatus",
            PrimitiveKind.INT.INSTANCE);



    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public CommandFinishedStatus deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code with no constant, such as 7, makes from throw NoSuchElementException, so decoding
        // stops instead of yielding null.
        return CommandFinishedStatus.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, CommandFinishedStatus value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
