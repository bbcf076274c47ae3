/*
 * Converts LogType values to and from a plain integer for kotlinx.serialization through the one
 * shared INSTANCE. serialize writes the number from getValue, and deserialize passes the decoded
 * int to LogType.Companion.from to get the constant back.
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
public final class LogTypeSerializer implements KSerializer<LogType> {
    public static final LogTypeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LogTypeSerializer logTypeSerializer = new LogTypeSerializer();
        INSTANCE = logTypeSerializer;
        // The descriptor declares a primitive INT kind named "LogType", so formats treat each
        // value as a bare number rather than a name or a nested structure.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LogType", PrimitiveKind.INT.INSTANCE);
    }


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, LogType value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public LogType deserialize(Decoder decoder) {
        return LogType.Companion.from(decoder.decodeInt());
    }
}
