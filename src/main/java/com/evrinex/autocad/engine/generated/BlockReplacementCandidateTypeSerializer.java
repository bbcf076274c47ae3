/*
 * Encodes BlockReplacementCandidateType for kotlinx.serialization as its integer code. serialize
 * writes getValue() with encodeInt, and deserialize reads an int and resolves it through
 * Companion.from, so Recent round-trips as 0 and Suggested as 1. The private constructor leaves
 * INSTANCE as the only instance.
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
public final class BlockReplacementCandidateTypeSerializer implements KSerializer<BlockReplacementCandidateType> {
    public static final BlockReplacementCandidateTypeSerializer INSTANCE = new BlockReplacementCandidateTypeSerializer();
    /**
     * The serial name plus the primitive INT kind tell the format to read and write a plain number
     * for this type.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BlockReplacementCandidateType", PrimitiveKind.INT.INSTANCE);

    private BlockReplacementCandidateTypeSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public BlockReplacementCandidateType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        int value = decoder.decodeInt();
        // Codes other than 0 and 1 make from throw NoSuchElementException, so malformed input
        // aborts decoding.
        return BlockReplacementCandidateType.Companion.from(value);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, BlockReplacementCandidateType blockReplacementCandidateType) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Both parameters are null-checked before encoding, so a null value fails here, naming the
        // parameter, instead of later inside getValue.
        Intrinsics.checkNotNullParameter(blockReplacementCandidateType, "value");
        encoder.encodeInt(blockReplacementCandidateType.getValue());
    }
}
