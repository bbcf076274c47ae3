/*
 * Writes an LUnits as its integer code under a primitive INT descriptor named "LUnits", and reads
 * it back through LUnits.Companion.from, for use with kotlinx.serialization via INSTANCE.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class LUnitsSerializer implements KSerializer<Object> {
    public static final LUnitsSerializer INSTANCE = new LUnitsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LUnits", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Forwards the untyped interface call to the typed overload
    @Override
    public void serialize(Encoder encoder, Object value) {
        // A non-LUnits argument fails here with ClassCastException.
        serialize(encoder, (LUnits) value);
    }

    public void serialize(Encoder encoder, LUnits value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected before any int is written.
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public LUnits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Because codes run 1 to 5, a decoded 0 or 6 throws NoSuchElementException instead of
        // yielding a constant.
        return LUnits.Companion.from(decoder.decodeInt());
    }
}
