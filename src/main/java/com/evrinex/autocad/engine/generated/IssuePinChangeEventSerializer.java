/*
 * Encodes IssuePinChangeEvent for kotlinx.serialization as a bare integer. The constructor is
 * private, so INSTANCE is the only instance. It pairs a primitive INT descriptor named
 * "IssuePinChangeEvent" with serialize, which writes getValue, and deserialize, which reads an int
 * and maps it back through Companion.from.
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
public final class IssuePinChangeEventSerializer implements KSerializer {
    public static final IssuePinChangeEventSerializer INSTANCE = new IssuePinChangeEventSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("IssuePinChangeEvent", PrimitiveKind.INT.INSTANCE);

    private IssuePinChangeEventSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Forwards the untyped interface call to the typed overload
    @Override
    public void serialize(Encoder encoder, Object value) {
        // Anything other than an IssuePinChangeEvent fails here with ClassCastException.
        serialize(encoder, (IssuePinChangeEvent) value);
    }

    public void serialize(Encoder encoder, IssuePinChangeEvent value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected before encodeInt is reached.
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public IssuePinChangeEvent deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Unknown codes such as 4 propagate as NoSuchElementException to whoever called
        // deserialize.
        return IssuePinChangeEvent.Companion.from(decoder.decodeInt());
    }
}
