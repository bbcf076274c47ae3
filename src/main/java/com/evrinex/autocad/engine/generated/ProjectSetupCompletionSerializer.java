/*
 * Converts ProjectSetupCompletion to and from a single integer for kotlinx.serialization, using
 * the enum's code rather than its name. The shared INSTANCE is the object to pass wherever a
 * serializer for this enum is needed.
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
public final class ProjectSetupCompletionSerializer implements KSerializer<ProjectSetupCompletion> {

    public static final ProjectSetupCompletionSerializer INSTANCE = new ProjectSetupCompletionSerializer();

    /**
     * Declared as a primitive INT, so formats treat the value as a bare number with the serial
     * name ProjectSetupCompletion.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ProjectSetupCompletion", PrimitiveKind.INT.INSTANCE);


    @Override
    public void serialize(Encoder encoder, ProjectSetupCompletion value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public ProjectSetupCompletion deserialize(Decoder decoder) {
        // The int read here goes through Companion.from, so decoding 2 or any other unknown code
        // fails with NoSuchElementException instead of producing a default.
        return ProjectSetupCompletion.Companion.from(decoder.decodeInt());
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
