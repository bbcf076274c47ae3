/*
 * Lets kotlinx.serialization treat EventType as a bare integer: serialize writes getValue(), and
 * deserialize reads an int and maps it back through EventType.Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Encodes an {@link EventType} as its numeric value. */
@Keep
public final class EventTypeSerializer implements KSerializer<EventType> {
    public static final EventTypeSerializer INSTANCE = new EventTypeSerializer();
    /**
     * Declaring the type as a primitive INT kind named EventType makes formats treat the field as
     * a single number instead of a structured object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("EventType", PrimitiveKind.INT.INSTANCE);

    private EventTypeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public EventType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A code that no constant carries makes from throw NoSuchElementException, so decoding
        // fails rather than falling back to Invalid.
        return EventType.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, EventType eventType) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eventType, "value");
        encoder.encodeInt(eventType.getValue());
    }
}
