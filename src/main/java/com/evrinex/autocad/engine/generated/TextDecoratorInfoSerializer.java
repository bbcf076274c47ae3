/*
 * Converts a set of TextDecoratorInfo flags to and from one int for kotlinx.serialization.
 * serialize ORs each flag's value into the int. deserialize rebuilds a LinkedHashSet by testing
 * every constant's value against the decoded int, so the set comes back in enum declaration order
 * whatever order it was written in.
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

@Keep
public final class TextDecoratorInfoSerializer implements KSerializer {
    public static final TextDecoratorInfoSerializer INSTANCE;
    /**
     * Declared as a primitive INT, so formats write the whole set as one bare number.
     */
    private static final SerialDescriptor descriptor;

    static {
        TextDecoratorInfoSerializer instance = new TextDecoratorInfoSerializer();
        INSTANCE = instance;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TextDecoratorInfo", PrimitiveKind.INT.INSTANCE);
    }

    private TextDecoratorInfoSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridges the untyped interface method to the typed overload, so any argument that is not
        // a Set fails the cast with ClassCastException.
        serialize(encoder, (Set) obj);
    }

    // The set travels as a single int holding the bits of every contained flag.
    @Override
    public final Set<TextDecoratorInfo> deserialize(Decoder decoder) {
        Set<TextDecoratorInfo> set = new LinkedHashSet<>();
        int decodeInt = decoder.decodeInt();
        for (TextDecoratorInfo it : TextDecoratorInfo.values()) {
            // A constant is kept when it shares any bit with the decoded int: if two constants had
            // values 1 and 4, a decoded 5 keeps both and a decoded 4 keeps only the second, while
            // a constant whose value is 0 never matches.
            if ((it.getValue() & decodeInt) != 0) {
                set.add(it);
            }
        }
        return set;
    }

    public void serialize(Encoder encoder, Set<? extends TextDecoratorInfo> set) {
        // An empty set encodes as 0, which decodes back to an empty set.
        int myInt = 0;
        for (TextDecoratorInfo next : set) {
            myInt |= next.getValue();
        }
        encoder.encodeInt(myInt);
    }
}
