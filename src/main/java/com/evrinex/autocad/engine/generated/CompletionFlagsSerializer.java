/*
 * Converts a set of CompletionFlags to and from one int bit mask, which kotlinx.serialization sees
 * as a primitive INT.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class CompletionFlagsSerializer implements KSerializer<Set<? extends CompletionFlags>> {
    public static final CompletionFlagsSerializer INSTANCE = new CompletionFlagsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CompletionFlags",
            PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Set<CompletionFlags> deserialize(Decoder decoder) {
        Set<CompletionFlags> result = new LinkedHashSet<>();
        // Every constant whose bit is set is added in declaration order, e.g. 37 gives
        // WildCard(1), Undefined(4), Sysvar(32); bits no constant uses, such as 128, are dropped
        // without error.
        int bits = decoder.decodeInt();
        for (CompletionFlags flags : CompletionFlags.values()) {
            if ((flags.getValue() & bits) != 0) {
                result.add(flags);
            }
        }
        return result;
    }

    @Override
    public void serialize(Encoder encoder, Set<? extends CompletionFlags> value) {
        // ORs the bits together, so an empty set encodes as 0 and deserializes back to an empty
        // set.
        int result = 0;
        for (CompletionFlags type : value) {
            result |= type.getValue();
        }
        encoder.encodeInt(result);
    }
}
