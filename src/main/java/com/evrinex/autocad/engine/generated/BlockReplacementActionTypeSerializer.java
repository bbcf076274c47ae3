/*
 * Serializes BlockReplacementActionType with kotlinx.serialization as a bare integer code rather
 * than a constant name. serialize writes getValue() through encodeInt, and deserialize reads an
 * int and maps it back through Companion.from, so the two are inverses for the four defined codes.
 * Callers share the single INSTANCE.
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
public final class BlockReplacementActionTypeSerializer implements KSerializer<BlockReplacementActionType> {
    public static final BlockReplacementActionTypeSerializer INSTANCE = new BlockReplacementActionTypeSerializer();
    /**
     * A primitive INT descriptor, so formats such as JSON expect a number for this type, not a
     * string or object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BlockReplacementActionType", PrimitiveKind.INT.INSTANCE);


    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public BlockReplacementActionType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        int value = decoder.decodeInt();
        // An unknown code, e.g. 7, makes from throw NoSuchElementException, so decoding fails
        // instead of producing a default action.
        return BlockReplacementActionType.Companion.from(value);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, BlockReplacementActionType blockReplacementActionType) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(blockReplacementActionType, "value");
        // The integer code is written, not the name: PickFromCanvas is encoded as 3.
        encoder.encodeInt(blockReplacementActionType.getValue());
    }
}
