/*
 * Reads and writes AccMarkupsFetchStatus as one int for kotlinx.serialization: serialize emits the
 * constant's code, and deserialize decodes an int and resolves it through
 * AccMarkupsFetchStatus.Companion.from. The constructor is private, so the shared INSTANCE is the
 * only object of this class.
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
public final class AccMarkupsFetchStatusSerializer implements KSerializer {
    public static final AccMarkupsFetchStatusSerializer INSTANCE = new AccMarkupsFetchStatusSerializer();
    private static final SerialDescriptor descriptor;

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Casts to AccMarkupsFetchStatus and delegates to the typed overload; other types throw
     * ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (AccMarkupsFetchStatus) o);
    }

    public AccMarkupsFetchStatus deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded 2 yields ViewableNotFound; an unknown int lets the NoSuchElementException from
        // from propagate.
        return AccMarkupsFetchStatus.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, AccMarkupsFetchStatus value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    private AccMarkupsFetchStatusSerializer() {
    }

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AccMarkupsFetchStatus", PrimitiveKind.INT.INSTANCE);
    }
}
