/*
 * Encodes AccMarkupGetMode as a single int for kotlinx.serialization: serialize writes getValue,
 * and deserialize reads an int and maps it back through AccMarkupGetMode.Companion.from, so
 * DownloadAll travels as 1 and 1 decodes to DownloadAll.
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
public final class AccMarkupGetModeSerializer implements KSerializer<Object> {
    public static final AccMarkupGetModeSerializer INSTANCE = new AccMarkupGetModeSerializer();
    private static final SerialDescriptor descriptor;

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Bridges the untyped interface method to the typed overload by casting; an argument that is
     * not an AccMarkupGetMode throws ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (AccMarkupGetMode) o);
    }

    public AccMarkupGetMode deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return AccMarkupGetMode.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, AccMarkupGetMode value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }


    static {
        // Describing the value as a primitive INT keeps it a bare number in the output rather than
        // an object with fields.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AccMarkupGetMode", PrimitiveKind.INT.INSTANCE);
    }
}
