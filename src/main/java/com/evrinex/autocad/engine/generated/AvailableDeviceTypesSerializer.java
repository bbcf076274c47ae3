/*
 * Converts between a set of device types and a single int. serialize ORs each member's value into
 * one mask. deserialize walks every declared type and keeps those whose value shares a bit with
 * the decoded mask. The shared INSTANCE with its INT primitive descriptor can stand wherever a
 * kotlinx KSerializer is expected.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Encodes a set of device types as one int bit mask. */
@Keep
public final class AvailableDeviceTypesSerializer implements KSerializer {

    public static final AvailableDeviceTypesSerializer INSTANCE = new AvailableDeviceTypesSerializer();
    /**
     * Declared as an INT primitive, so any format sees a bare number rather than a list.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AvailableDeviceTypes", PrimitiveKind.INT.INSTANCE);

    private AvailableDeviceTypesSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The untyped interface entry point casts to Set and delegates, so a non-set argument
        // fails here with ClassCastException.
        serialize(encoder, (Set) obj);
    }

    @Override
    public Set<AvailableDeviceTypes> deserialize(Decoder decoder) {
        // A LinkedHashSet keeps the result in the enum's declaration order.
        Set<AvailableDeviceTypes> set = new LinkedHashSet<>();
        int decodeInt = decoder.decodeInt();
        // Each set bit of the mask selects one device type.
        for (AvailableDeviceTypes next : AvailableDeviceTypes.values()) {
            // A type whose value is 0 never matches, and a value with several bits matches if any
            // one of them is set in the mask.
            if ((next.getValue() & decodeInt) != 0) {
                set.add(next);
            }
        }
        return set;
    }

    public void serialize(Encoder encoder, Set<? extends AvailableDeviceTypes> set) {
        // Starting from 0 means an empty set encodes as 0. Types with values 1 and 4 give 1 | 4 =
        // 5, which decodes back to both.
        int i = 0;
        for (AvailableDeviceTypes types : set) {
            i |= types.getValue();
        }
        encoder.encodeInt(i);
    }
}
