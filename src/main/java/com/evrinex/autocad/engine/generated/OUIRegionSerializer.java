/*
 * Writes OUIRegion as its int code and reads an int back into a constant through
 * OUIRegion.Companion.from, so a round trip of GBR passes through the number 3.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class OUIRegionSerializer implements KSerializer<Object> {
    public static final OUIRegionSerializer INSTANCE = new OUIRegionSerializer();
    /**
     * This primitive INT descriptor tells the format to expect a number rather than an object or
     * string.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OUIRegion", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The generic overload casts, so passing anything other than an OUIRegion throws
        // ClassCastException.
        serialize(encoder, (OUIRegion) o);
    }

    @Override
    public OUIRegion deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Unknown codes such as 9 make from throw NoSuchElementException out of deserialize.
        return OUIRegion.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, OUIRegion value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
