/*
 * Serializes SHOWSTATUS as a bare integer code through kotlinx.serialization and restores it via
 * SHOWSTATUS.Companion.from. INSTANCE is the single shared object because the constructor is
 * private.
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
public final class SHOWSTATUSSerializer implements KSerializer<SHOWSTATUS> {

    public static final SHOWSTATUSSerializer INSTANCE = new SHOWSTATUSSerializer();

    /**
     * INT primitive descriptor named SHOWSTATUS, so formats expect a number rather than the
     * constant name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SHOWSTATUS", PrimitiveKind.INT.INSTANCE);

    private SHOWSTATUSSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, SHOWSTATUS value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public SHOWSTATUS deserialize(Decoder decoder) {
        // Decoding 1 gives bCancel, while a code such as 7 raises NoSuchElementException from
        // Companion.from.
        return SHOWSTATUS.Companion.from(decoder.decodeInt());
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
