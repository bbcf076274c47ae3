/*
 * Serializes SharePermission as its plain int code for kotlinx.serialization. serialize writes
 * getValue, and deserialize turns the int it reads back into a constant through
 * SharePermission.Companion.from.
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
public final class SharePermissionSerializer implements KSerializer<SharePermission> {
    public static final SharePermissionSerializer INSTANCE = new SharePermissionSerializer();

    /**
     * Declared as a primitive INT, so the enum appears in the output as a number rather than as a
     * constant name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SharePermission", PrimitiveKind.INT.INSTANCE);

    private SharePermissionSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public SharePermission deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An unknown code such as 5 makes from throw NoSuchElementException, so decoding fails
        // instead of yielding null.
        return SharePermission.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, SharePermission value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
