/*
 * Writes a BlockConvertActionType to kotlinx serialization as its bare int code and reads it back
 * through the enum's Companion.from lookup.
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
public final class BlockConvertActionTypeSerializer implements KSerializer<Object> {

    public static final BlockConvertActionTypeSerializer INSTANCE = new BlockConvertActionTypeSerializer();
    /**
     * The INT primitive kind keeps the encoded form a plain number in any format.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BlockConvertActionType", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The untyped entry point casts, so a value of another type fails with ClassCastException.
        serialize(encoder, (BlockConvertActionType) obj);
    }

    @Override
    public BlockConvertActionType deserialize(Decoder decoder) {
        // An unknown code in the input surfaces as the NoSuchElementException thrown by from.
        return BlockConvertActionType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, BlockConvertActionType blockConvertActionType) {
        // For example, PickBasePt is written as 2.
        encoder.encodeInt(blockConvertActionType.getValue());
    }
}
