/*
 * Serializes BlockFilterFlags as its bare int code and deserializes by passing the decoded int to
 * Companion.from. It is exposed as one shared INSTANCE with an INT primitive descriptor.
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
public final class BlockFilterFlagsSerializer implements KSerializer {

    public static final BlockFilterFlagsSerializer INSTANCE = new BlockFilterFlagsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BlockFilterFlags", PrimitiveKind.INT.INSTANCE);

    private BlockFilterFlagsSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The untyped entry point casts, so a value of another type fails with ClassCastException.
        serialize(encoder, (BlockFilterFlags) obj);
    }

    @Override
    public BlockFilterFlags deserialize(Decoder decoder) {
        // An int outside 0..2 makes from throw NoSuchElementException during decoding.
        return BlockFilterFlags.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, BlockFilterFlags blockFilterFlags) {
        // NoFilter is written as 0, Reserved as 1.
        encoder.encodeInt(blockFilterFlags.getValue());
    }
}
