/*
 * Lets kotlinx.serialization write an XrefStatus as a bare int from getValue and read it back
 * through XrefStatus.Companion.from, so values round-trip by code, not by name.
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
public final class XrefStatusSerializer implements KSerializer<XrefStatus> {
    public static final XrefStatusSerializer INSTANCE = new XrefStatusSerializer();
    /**
     * Declares a primitive INT kind named "XrefStatus", so formats treat the value as a plain
     * number rather than an enum name.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("XrefStatus", PrimitiveKind.INT.INSTANCE);
    
    
    @Override()
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override()
    public void serialize(Encoder encoder, XrefStatus value) {
        // For example, Orphaned is written as 4.
        encoder.encodeInt(value.getValue());
    }
    
    @Override()
    public XrefStatus deserialize(Decoder decoder) {
        // An int with no matching constant, such as 9, throws NoSuchElementException from from
        // instead of yielding null.
        return XrefStatus.Companion.from(decoder.decodeInt());
    }
}
