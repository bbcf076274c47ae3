/*
 * Lets kotlinx.serialization carry LastPointFlags as a bare integer. The descriptor is a primitive
 * INT named "LastPointFlags". serialize writes getValue after rejecting a null encoder or value,
 * and deserialize reads an int and resolves it with LastPointFlags.Companion.from.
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
public final class LastPointFlagsSerializer implements KSerializer<Object> {
    public static final LastPointFlagsSerializer INSTANCE = new LastPointFlagsSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LastPointFlags", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Forwards the untyped interface call to the typed overload
    @Override
    public void serialize(Encoder encoder, Object value) {
        // A non-LastPointFlags argument fails here with ClassCastException.
        serialize(encoder, (LastPointFlags) value);
    }

    public void serialize(Encoder encoder, LastPointFlags value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }

    @Override
    public LastPointFlags deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoded code with no constant, such as 3, ends in NoSuchElementException thrown by
        // from.
        return LastPointFlags.Companion.from(decoder.decodeInt());
    }
}
