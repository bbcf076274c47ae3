/*
 * Converts a DwgVersion to and from a bare int for kotlinx.serialization. serialize writes
 * value.getValue(), and deserialize reads one int and maps it back through
 * DwgVersion.Companion.from. The untyped serialize overload only casts and forwards to the typed
 * one, and INSTANCE is the single shared object because the constructor is private.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Serializer for {@link DwgVersion}, encoded as its integer value.
 */
@Keep
public final class DwgVersionSerializer implements KSerializer {
    public static final DwgVersionSerializer INSTANCE = new DwgVersionSerializer();
    /**
     * A primitive INT descriptor, so formats write the version as a plain number rather than as an
     * object with fields.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DwgVersion", PrimitiveKind.INT.INSTANCE);

    private DwgVersionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (DwgVersion) value);
    }

    @Override
    public DwgVersion deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        return DwgVersion.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, DwgVersion value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
