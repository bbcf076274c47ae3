/*
 * Encodes LineWeightUnits as its integer code and decodes an integer back to its constant through
 * LineWeightUnits.Companion.from. So Millimeters is written as 1, and reading 1 gives Millimeters.
 * The private constructor leaves INSTANCE as the only object, and LineWeightsCollection uses it to
 * encode its request.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class LineWeightUnitsSerializer implements KSerializer {
    public static final LineWeightUnitsSerializer INSTANCE = new LineWeightUnitsSerializer();
    /**
     * Primitive INT descriptor named "LineWeightUnits", so the unit is written as a plain number.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LineWeightUnits", PrimitiveKind.INT.INSTANCE);

    private LineWeightUnitsSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public LineWeightUnits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int with no matching constant lets the NoSuchElementException from from propagate out
        // of deserialize.
        return LineWeightUnits.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Casts the untyped argument and forwards it to the typed overload below.
        serialize(encoder, (LineWeightUnits) o);
    }

    public void serialize(Encoder encoder, LineWeightUnits value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
