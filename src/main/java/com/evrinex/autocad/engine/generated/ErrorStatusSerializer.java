/*
 * Encodes an ErrorStatus as its int code and decodes by passing the read int to
 * ErrorStatus.Companion.from. Deserialization goes out as -252 and comes back as Deserialization,
 * while an int with no matching constant, such as 1, throws NoSuchElementException. The untyped
 * serialize only casts and forwards.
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
 * Serializer for the {@link ErrorStatus} enum, encoded as its integer value.
 */
@Keep
public final class ErrorStatusSerializer implements KSerializer {
    public static final ErrorStatusSerializer INSTANCE = new ErrorStatusSerializer();
    /**
     * Declared as a primitive INT, so formats emit a plain number, negative codes included.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ErrorStatus", PrimitiveKind.INT.INSTANCE);

    /**
     * Private, so INSTANCE is the one object to use.
     */
    private ErrorStatusSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (ErrorStatus) value);
    }

    @Override
    public ErrorStatus deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The lookup needs an exact match; codes between defined ones, such as -249 or 4, are
        // rejected.
        return ErrorStatus.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, ErrorStatus value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
