/*
 * Converts a set of SaveBlockedReason values to and from one int bit mask for
 * kotlinx.serialization. serialize ORs each reason's value into the mask, and deserialize keeps
 * every declared reason whose value shares a bit with the mask.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;


@Keep
public final class SaveBlockedReasonSerializer implements KSerializer<Set<? extends SaveBlockedReason>> {
    public static final SaveBlockedReasonSerializer INSTANCE = new SaveBlockedReasonSerializer();

    /**
     * Declared as a primitive INT, so formats write the whole set as one number rather than as a
     * collection.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SaveBlockedReason", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Set<SaveBlockedReason> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Set<SaveBlockedReason> set = new LinkedHashSet<>();
        // The reasons are encoded as bit flags in a single int.
        int flags = decoder.decodeInt();
        // Walks the constants in declaration order, which the LinkedHashSet keeps, and drops bits
        // that match no reason. For example, reasons valued 1 and 4 with flags 5 give both
        // reasons, and flags 0 gives an empty set.
        for (SaveBlockedReason reason : SaveBlockedReason.values()) {
            if ((reason.getValue() & flags) != 0) {
                set.add(reason);
            }
        }
        return set;
    }

    @Override
    public void serialize(Encoder encoder, Set<? extends SaveBlockedReason> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Starting at zero makes an empty set encode as 0.
        int flags = 0;
        for (SaveBlockedReason reason : value) {
            flags |= reason.getValue();
        }
        encoder.encodeInt(flags);
    }
}
