/*
 * Lets kotlinx.serialization write a WindowType as a bare int from getValue and read it back
 * through WindowType.Companion.from, so values round-trip by code, not by name.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// Serializes the enum as its integer value.
@Keep
public final class WindowTypeSerializer implements KSerializer<WindowType> {
    public static final WindowTypeSerializer INSTANCE = new WindowTypeSerializer();
    /**
     * Declares a primitive INT kind named "WindowType", so formats treat the value as a plain
     * number rather than an enum name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("WindowType", PrimitiveKind.INT.INSTANCE);
    
    
    @Override()
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override()
    public void serialize(Encoder encoder, WindowType value) {
        // For example, AngleEditWindow is written as 3.
        encoder.encodeInt(value.getValue());
    }
    
    @Override()
    public WindowType deserialize(Decoder decoder) {
        // An int with no matching constant, such as 42, throws NoSuchElementException from from
        // instead of yielding null.
        return WindowType.Companion.from(decoder.decodeInt());
    }
}
