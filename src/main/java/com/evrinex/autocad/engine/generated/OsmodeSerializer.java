/*
 * Converts between a set of Osmode flags and the single int bitmask the descriptor declares.
 * serialize ORs together the codes of the set's members, and deserialize tests the decoded int
 * against each constant's code. This makes a combined mask, which Osmode.Companion.from would
 * reject, round-trip as a set.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

/* Osmode values are bit flags; a set of them is encoded as one int. */
@Keep
public final class OsmodeSerializer implements KSerializer<Object> {
    public static final OsmodeSerializer INSTANCE = new OsmodeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Osmode", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The generic entry expects a Set of Osmode; any other type fails the cast.
        serialize(encoder, (Set) o);
    }

    @Override
    public Set<Osmode> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // LinkedHashSet keeps the result in Osmode declaration order, whatever order the bits
        // appear in.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int j = decoder.decodeInt();
        for (Osmode osmode : Osmode.values()) {
            // For example, an input of 6 adds MidPoint and Center. None has code 0, so it never
            // passes this test; an input of 0 yields an empty set, and bits that belong to no
            // constant, such as 32768, are ignored.
            if ((osmode.getValue() & j) != 0) {
                linkedHashSet.add(osmode);
            }
        }
        return linkedHashSet;
    }

    public void serialize(Encoder encoder, Set<? extends Osmode> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Starting from 0 means an empty set encodes as 0, the same as a set holding only None.
        // For example, {EndPoint, Intersection} gives 1 | 32 = 33.
        int i = 0;
        for (Osmode osmode : value) {
            i |= osmode.getValue();
        }
        encoder.encodeInt(i);
    }
}
