/*
 * Converts between a set of GestureFlags and one int. Encoding ORs the constants' codes together,
 * and decoding tests each constant's bit against the int, so GestureFlags.Companion.from is never
 * called here.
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

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Encodes a set of gesture flags as a single int bitmask. */
@Keep
public final class GestureFlagsSerializer implements KSerializer<Set<? extends GestureFlags>> {
    public static final GestureFlagsSerializer INSTANCE = new GestureFlagsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("GestureFlags", PrimitiveKind.INT.INSTANCE);


    @Override
    public Set<GestureFlags> deserialize(Decoder decoder) {
        // The set is filled in declaration order from values(), so it lists flags as GestureBegin,
        // GestureInertia, GestureEnd whatever order their bits have in the input.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int bits = decoder.decodeInt();
        for (GestureFlags gestureFlags : GestureFlags.values()) {
            // None has code 0, so this AND is always zero and None is never added. An input of 0
            // yields an empty set, and bits that match no flag, such as 8, are ignored.
            if ((gestureFlags.getValue() & bits) != 0) {
                linkedHashSet.add(gestureFlags);
            }
        }
        return linkedHashSet;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Set<? extends GestureFlags> set) {
        // For example, {GestureBegin, GestureEnd} gives 1 | 4 = 5. An empty set, or one holding
        // only None, gives 0, which decodes back to an empty set.
        int bits = 0;
        for (GestureFlags gestureFlags : set) {
            bits |= gestureFlags.getValue();
        }
        encoder.encodeInt(bits);
    }
}
