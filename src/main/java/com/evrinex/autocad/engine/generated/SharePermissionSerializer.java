package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import runtime.ParameterChecks;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class SharePermissionSerializer implements KSerializer<SharePermission> {
    public static final SharePermissionSerializer INSTANCE = new SharePermissionSerializer();

    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SharePermission", PrimitiveKind.INT.INSTANCE);

    private SharePermissionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public SharePermission deserialize(Decoder decoder) {
        ParameterChecks.requireParameter(decoder, "decoder");
        // An int with no matching constant makes from throw NoSuchElementException, and that
        // exception propagates out of deserialize.
        return SharePermission.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, SharePermission value) {
        ParameterChecks.requireParameter(encoder, "encoder");
        // A null value is rejected before anything is encoded.
        ParameterChecks.requireParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
