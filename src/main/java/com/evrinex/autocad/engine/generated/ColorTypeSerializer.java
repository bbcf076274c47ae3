/*
 * Converts between a set of ColorType kinds and one int mask for kotlinx.serialization. serialize
 * ORs the code of every member into the mask, and deserialize tests each constant's bit against
 * the decoded int and collects those present. The descriptor declares the wire form as a primitive
 * INT.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

// ColorType values are bit flags, encoded together as a single int.
@Keep
public final class ColorTypeSerializer implements KSerializer<Set<? extends ColorType>> {
    public static final ColorTypeSerializer INSTANCE = new ColorTypeSerializer();

    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "ColorType",
            PrimitiveKind.INT.INSTANCE);



    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Set<ColorType> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A LinkedHashSet keeps insertion order, and constants are added in declaration order, so
        // decoded members come out from low bit to high bit.
        Set<ColorType> colorTypes = new LinkedHashSet<>();
        int flags = decoder.decodeInt();
        // Bits held by no constant are ignored: 21 (16|4|1) decodes to Varies and ByLayer, and the
        // 16 bit is dropped.
        Arrays.stream(ColorType.values())
                .filter(type -> (type.getValue() & flags) != 0)
                .forEach(colorTypes::add);
        return colorTypes;
    }

    @Override
    public void serialize(Encoder encoder, Set<? extends ColorType> colorTypes) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(colorTypes, "value");

        // Starts at 0, so an empty set encodes as 0, which decodes back to an empty set.
        int flags = 0;
        Iterator<? extends ColorType> iterator = colorTypes.iterator();
        while (iterator.hasNext()) {
            flags |= iterator.next().getValue();
        }
        encoder.encodeInt(flags);
    }
}
