/*
 * Converts between a Set of AccPermissions and an int for kotlinx.serialization: serialize ORs
 * together the bits of every member, and deserialize tests each constant's bit against the decoded
 * int. The decoded set is a LinkedHashSet, so its members come out in declaration order.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Permission sets are encoded as a single int bit mask.
@Keep
public final class AccPermissionsSerializer implements KSerializer {
    public static final AccPermissionsSerializer INSTANCE = new AccPermissionsSerializer();
    private static final SerialDescriptor descriptor;

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (Set) o);
    }

    public Set<AccPermissions> deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Set<AccPermissions> result = new LinkedHashSet<>();
        int thisVal = decoder.decodeInt();

        // Example: 33 gives View (1) and Edit (32). None has value 0, so its AND is always 0 and
        // it is never added; bits with no constant, such as 2048, are ignored, and 0 decodes to an
        // empty set.
        for (AccPermissions permission : AccPermissions.values()) {
            if ((permission.getValue() & thisVal) != 0) {
                result.add(permission);
            }
        }

        return result;
    }

    public void serialize(Encoder encoder, Set<? extends AccPermissions> value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // An empty set encodes as 0, and so does a set holding only None, since OR with 0 changes
        // nothing; {View, Delete} gives 1 | 4 = 5.
        int result = 0;
        Iterator<? extends AccPermissions> iterator = value.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            AccPermissions it = (AccPermissions)element;
            result |= it.getValue();
        }

        encoder.encodeInt(result);
    }

    private AccPermissionsSerializer() {
    }

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AccPermissions", PrimitiveKind.INT.INSTANCE);
    }
}
