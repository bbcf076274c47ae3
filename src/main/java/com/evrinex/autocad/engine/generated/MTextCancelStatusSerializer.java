/*
 * Encodes MTextCancelStatus as its integer code and decodes it back through Companion.from. The
 * constructor is private, so the static INSTANCE is the only serializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class MTextCancelStatusSerializer implements KSerializer<MTextCancelStatus> {
    public static final MTextCancelStatusSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MTextCancelStatusSerializer mTextCancelStatusSerializer = new MTextCancelStatusSerializer();
        INSTANCE = mTextCancelStatusSerializer;
        // The primitive INT descriptor makes each status appear as a bare number, so bCancel is
        // written as 1003.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("MTextCancelStatus", PrimitiveKind.INT.INSTANCE);
    }

    private MTextCancelStatusSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, MTextCancelStatus value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public MTextCancelStatus deserialize(Decoder decoder) {
        // A decoded code with no matching constant, such as 999, surfaces as the
        // NoSuchElementException thrown by Companion.from rather than as a null.
        return MTextCancelStatus.Companion.from(decoder.decodeInt());
    }
}
