/*
 * Serializes a set of MouseButtons as one integer bitmask. Encoding ORs the codes of all members,
 * and decoding reads an int and adds each constant that overlaps it. The LinkedHashSet keeps
 * declaration order, so decoding 9 iterates Left before Back.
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
public final class MouseButtonsSerializer implements KSerializer<Set<? extends MouseButtons>> {
    public static final MouseButtonsSerializer INSTANCE = new MouseButtonsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MouseButtons", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Set<MouseButtons> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int bits = decoder.decodeInt();
        for (MouseButtons mouseButtons : MouseButtons.values()) {
            // A constant is kept when it shares any bit with the mask. Because every nonzero code
            // is a single bit, this equals an exact-bit test, and NoButton (0) never passes. For
            // example, bits 5 gives {Left, Wheel}.
            if ((mouseButtons.getValue() & bits) != 0) {
                linkedHashSet.add(mouseButtons);
            }
        }
        return linkedHashSet;
    }

    public void serialize(Encoder encoder, Set<? extends MouseButtons> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        int bits = 0;
        for (MouseButtons mouseButtons : value) {
            // For example, {Right, Back} gives 2 | 8 = 10. NoButton adds nothing, so a set holding
            // only it encodes as 0 and decodes as an empty set.
            bits |= mouseButtons.getValue();
        }
        encoder.encodeInt(bits);
    }
}
