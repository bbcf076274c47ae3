/*
 * Converts DesktopConnectorState values to and from a bare integer for kotlinx.serialization.
 * serialize writes the enum's getValue() number. deserialize reads an int and maps it back through
 * the enum companion's from lookup. The only state held is the single INSTANCE and the shared
 * primitive INT descriptor.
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
public final class DesktopConnectorStateSerializer implements KSerializer<DesktopConnectorState> {
    public static final DesktopConnectorStateSerializer INSTANCE = new DesktopConnectorStateSerializer();
    /**
     * Declaring the kind as INT makes formats treat the type as one number rather than a
     * structured object, which matches encodeInt and decodeInt below.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DesktopConnectorState", PrimitiveKind.INT.INSTANCE);

    private DesktopConnectorStateSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public DesktopConnectorState deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return DesktopConnectorState.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, DesktopConnectorState value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
