/*
 * Lets kotlinx.serialization read and write PatternType as a primitive int by pairing getValue on
 * the way out with Companion.from on the way in. The shared INSTANCE and the static descriptor
 * carry no per-call state.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Serializes PatternType as its integer value.
@Keep
public final class PatternTypeSerializer implements KSerializer<PatternType> {

    public static final PatternTypeSerializer INSTANCE = new PatternTypeSerializer();


    private static final SerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PatternType", PrimitiveKind.INT.INSTANCE);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public PatternType deserialize(Decoder decoder) {
        // An int with no matching constant, such as 7, surfaces here as a NoSuchElementException
        // thrown by from.
        return PatternType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, PatternType patternType) {
        encoder.encodeInt(patternType.getValue());
    }
}
