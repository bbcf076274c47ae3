/*
 * Lets kotlinx.serialization write an InsUnits as its plain integer code and read it back, through
 * INSTANCE. The descriptor declares a primitive INT named "InsUnits". serialize emits getValue,
 * and deserialize decodes an int and resolves it through InsUnits.Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import kotlin.jvm.internal.Intrinsics;


@Keep
public final class InsUnitsSerializer implements KSerializer<Object> {
    public static final InsUnitsSerializer INSTANCE = new InsUnitsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("InsUnits", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Forwards the untyped interface call to the typed overload
    @Override
    public void serialize(Encoder encoder, Object value) {
        // An argument that is not an InsUnits fails here with ClassCastException before any
        // encoding happens.
        serialize(encoder, (InsUnits) value);
    }

    public void serialize(Encoder encoder, InsUnits value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected here, so no int is written for it.
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public InsUnits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int with no matching constant, such as 22, surfaces as NoSuchElementException thrown
        // by from.
        return InsUnits.Companion.from(decoder.decodeInt());
    }
}
