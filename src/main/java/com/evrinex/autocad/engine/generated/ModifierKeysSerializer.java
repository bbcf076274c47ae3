/*
 * Serializes a set of ModifierKeys as one integer bitmask. Encoding ORs together the codes of
 * every member. Decoding reads an int and collects, in declaration order, each non-None constant
 * whose bits are all present. The result is a LinkedHashSet, so its iteration follows enum order
 * rather than bit order.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class ModifierKeysSerializer implements KSerializer<Set<? extends ModifierKeys>> {
    public static final ModifierKeysSerializer INSTANCE = new ModifierKeysSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ModifierKeys", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Set<ModifierKeys> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int bits = decoder.decodeInt();
        // For example, bits 6 yields {Control, Shift}. Bits 16 matches no constant and yields an
        // empty set, because bits outside the defined flags are ignored.
        for (ModifierKeys modifierKeys : ModifierKeys.values()) {
            // A constant is included when all of its bits are set. None (0) never passes this test,
            // so it never appears in the result.
            if (modifierKeys.getValue() != 0 && (modifierKeys.getValue() & bits) == modifierKeys.getValue()) {
                linkedHashSet.add(modifierKeys);
            }
        }
        return linkedHashSet;
    }

    public void serialize(Encoder encoder, Set<? extends ModifierKeys> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        int bits = 0;
        for (ModifierKeys modifierKeys : value) {
            // For example, {Alt, Shift} gives 1 | 4 = 5. An empty set, or one holding only None,
            // gives 0, which decodes back to an empty set.
            bits |= modifierKeys.getValue();
        }
        encoder.encodeInt(bits);
    }
}
