/*
 * Lets kotlinx.serialization carry a CloudStorageProvider as a bare int. serialize writes the
 * constant's getValue code, and deserialize reads an int and resolves it through Companion.from.
 * The single INSTANCE holds no state, and both directions share one primitive INT descriptor.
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
public final class CloudStorageProviderSerializer implements KSerializer<CloudStorageProvider> {
    public static final CloudStorageProviderSerializer INSTANCE = new CloudStorageProviderSerializer();

    /**
     * Declared as a primitive INT kind, so formats see a number rather than a constant name; the
     * constant with code 1 is written as 1.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "CloudStorageProvider",
            PrimitiveKind.INT.INSTANCE);



    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public CloudStorageProvider deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int outside 0 to 6 makes from throw NoSuchElementException, which aborts decoding
        // instead of returning null.
        return CloudStorageProvider.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, CloudStorageProvider value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
