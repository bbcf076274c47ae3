/*
 * Lets kotlinx.serialization carry UserInputBreakControl as a bare int. serialize writes getValue
 * and deserialize passes the read int to Companion.from, so BreakOnLeadingBlank travels as 2 and 2
 * decodes back to BreakOnLeadingBlank.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Encodes the enum as its integer value.
@Keep
public final class UserInputBreakControlSerializer implements KSerializer<UserInputBreakControl> {
    public static final UserInputBreakControlSerializer INSTANCE = new UserInputBreakControlSerializer();
    /**
     * The INT primitive kind marks the encoded form as a number, not as the constant's name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("UserInputBreakControl", PrimitiveKind.INT.INSTANCE);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, UserInputBreakControl value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public UserInputBreakControl deserialize(Decoder decoder) {
        // An int with no matching constant makes Companion.from throw NoSuchElementException.
        return UserInputBreakControl.Companion.from(decoder.decodeInt());
    }
}
