/*
 * Converts a set of CompletionType values to and from one int for kotlinx.serialization, under a
 * primitive INT descriptor named "CompletionType". Encoding ORs each member's getValue into a
 * single mask. Decoding checks every enum constant's value against the mask and keeps those that
 * share a bit. The untyped serialize entry casts its argument and hands it to the typed overload,
 * so both paths produce the same number.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class CompletionTypeSerializer implements KSerializer {
    public static final CompletionTypeSerializer INSTANCE = new CompletionTypeSerializer();
    /**
     * An INT primitive descriptor makes formats write the set as a bare number, not as a list.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CompletionType", PrimitiveKind.INT.INSTANCE);

    private CompletionTypeSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The raw KSerializer entry point; an argument that is not a Set fails here with
        // ClassCastException.
        serialize(encoder, (Set) o);
    }

    // The set travels as a bit mask: every type whose bit is set belongs to it.
    @Override
    public Set<CompletionType> deserialize(Decoder decoder) {
        // LinkedHashSet keeps the order of values(), so results come out in declaration order; a
        // decoded 0 gives an empty set.
        Set<CompletionType> set = new LinkedHashSet<>();
        int decodedInt = decoder.decodeInt();
        for (CompletionType completionType : CompletionType.values()) {
            // A constant whose value is 0 can never match; for a value of 4 and a mask of 6, 4 & 6
            // = 4, so it is kept.
            if ((completionType.getValue() & decodedInt) != 0) {
                set.add(completionType);
            }
        }
        return set;
    }

    public void serialize(Encoder encoder, Set<? extends CompletionType> set) {
        // Starting from 0 means an empty set encodes as 0, which decodes back to an empty set.
        int flags = 0;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            flags |= ((CompletionType) iterator.next()).getValue();
        }
        encoder.encodeInt(flags);
    }
}
