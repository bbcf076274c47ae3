/*
 * Writes a PropertyType as its integer code and reads it back through PropertyType.Companion.from.
 * The stored form is therefore a plain number, such as 2 for MText.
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
public final class PropertyTypeSerializer implements KSerializer<PropertyType> {

        public static final PropertyTypeSerializer INSTANCE = new PropertyTypeSerializer();

        private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PropertyType", PrimitiveKind.INT.INSTANCE);

        /**
         * Private, so INSTANCE is the only instance callers can use.
         */
        private PropertyTypeSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, PropertyType value) {
        encoder.encodeInt(value.getValue());
    }

    @Override
    public PropertyType deserialize(Decoder decoder) {
        // A code with no matching constant, such as 5, ends decoding with NoSuchElementException,
        // while -1 decodes to Invalid rather than failing.
        return PropertyType.Companion.from(decoder.decodeInt());
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
